/*
 * Fetches one offer through the offers module's API and fills in the title, description and image
 * on the main thread. The image's transition name is the offer id as text, the same name
 * OffersAdapter sets on the list image, so the shared-element animation can pair the two. The
 * request is unsubscribed in onDestroy so a late answer does not update a destroyed screen.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.loyalty.components.offers.core.di.OffersModuleHolder
import com.placewise.loyaltyapp.ridge_hill.R
import lib.loyalty.core.common.ui.helper.MessageHelper
import no.dravanor.loyaltyapp.components.offers.tools.image.ImageLoader
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/** Shows one offer (extra OFFER_ID) from the API; its image is the shared element of the list's tap. */
class OfferDetailsActivity : AppCompatActivity() {
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_details)
        // Without the extra, the id is 0 and offer 0 is requested.
        val offerId = intent.getIntExtra("OFFER_ID", 0)
        val image = findViewById<ImageView>(R.id.iv_offer_image)
        // The name is set before any image loads, so the entering transition can find it at once.
        image.transitionName = offerId.toString()
        subscription = OffersModuleHolder.holder.createModule(application).api.getOffer(offerId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ offer ->
                title = offer.title
                findViewById<TextView>(R.id.tv_title).text = offer.title
                findViewById<TextView>(R.id.tv_description).text = offer.description
                // A null or blank URL shows the placeholder image.
                ImageLoader().load(offer.imageUrl, image)
            }, { MessageHelper.showMessage(this, R.string.error_unknown, Toast.LENGTH_SHORT) })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
