package no.dravanor.loyaltyapp.components.offers.tools.image

import android.widget.ImageView
import com.placewise.loyaltyapp.ridge_hill.R
import com.squareup.picasso.Picasso

/** Loads an offer image with the app's Picasso; no URL shows the placeholder. */
class ImageLoader {
    fun load(url: String?, target: ImageView) {
        if (url.isNullOrBlank()) {
            // Cancelling keeps an earlier request from drawing over the placeholder in a reused
            // view.
            Picasso.with(target.context).cancelRequest(target)
            target.setImageResource(R.drawable.offers_image_placeholder)
        } else {
            Picasso.with(target.context).load(url).placeholder(R.drawable.offers_image_placeholder).into(target)
        }
    }
}
