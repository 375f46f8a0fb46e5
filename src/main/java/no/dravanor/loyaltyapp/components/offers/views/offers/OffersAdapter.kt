package no.dravanor.loyaltyapp.components.offers.views.offers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.res.OffersConfig
import com.placewise.loyaltyapp.ridge_hill.R
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO
import no.dravanor.loyaltyapp.components.offers.tools.image.ImageLoader

/** Offer rows, then a full-width loader row while a page loads. The like button shows only with a session. */
class OffersAdapter(
    context: Context,
    private val isLoggedIn: Boolean,
    config: OffersConfig,
    private val imageLoader: ImageLoader,
    private val onOfferSelected: (Int, ImageView) -> Unit,
    private val onOfferLikeToggled: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * RecyclerView adapter for the offers grid. It holds its own list of offers plus a loading
     * flag that adds one footer row at index offers.size. setOffers replaces the list and drops
     * the footer, addOffers appends a page with a range insert, and setLoading adds or removes the
     * footer. Taps and like presses go out through the two callbacks, and updateLiked changes a
     * single row after the server answers.
     */
    private val inflater = LayoutInflater.from(context)
    private val offers = mutableListOf<OfferRRO>()
    /**
     * True while the footer row exists; getItemCount and getItemViewType depend on it.
     */
    private var loading = false

    fun setOffers(offers: List<OfferRRO>) {
        this.offers.clear()
        this.offers.addAll(offers)
        // The flag is cleared without a separate remove notice because notifyDataSetChanged
        // rebinds everything.
        loading = false
        notifyDataSetChanged()
    }

    fun addOffers(offers: List<OfferRRO>) {
        val start = this.offers.size
        this.offers.addAll(offers)
        notifyItemRangeInserted(start, offers.size)
    }

    fun setLoading(loading: Boolean) {
        // Returns early when nothing changes, so the footer is never inserted twice or removed
        // when absent.
        if (this.loading == loading) return
        this.loading = loading
        // The footer sits just after the last offer; with 6 offers it is row 6.
        if (loading) notifyItemInserted(offers.size) else notifyItemRemoved(offers.size)
    }

    fun showLoadingIndicator() = setLoading(true)

    fun setSpanCount(spanCount: Int) = notifyDataSetChanged()

    fun updateLiked(offerId: Int, liked: Boolean) {
        val position = offers.indexOfFirst { it.id == offerId }
        if (position < 0) return
        // Changes the stored offer object, so the next bind and the next like press read the new
        // state.
        offers[position].liked = liked
        notifyItemChanged(position)
    }

    override fun getItemCount() = offers.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int) = if (position < offers.size) TYPE_OFFER else TYPE_LOADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_OFFER) R.layout.item_offer else R.layout.item_offer_loader
        val view = inflater.inflate(layout, parent, false)
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = viewType == TYPE_LOADER
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loader row has nothing to bind.
        if (position >= offers.size) return
        val offer = offers[position]
        val row = holder.itemView
        val image = row.findViewById<ImageView>(R.id.iv_offer_image)
        // Matches the transition name OfferDetailsActivity gives its image, for the shared-element
        // animation.
        image.transitionName = offer.id.toString()
        imageLoader.load(offer.imageUrl, image)
        row.findViewById<TextView>(R.id.tv_title).text = offer.title
        row.setOnClickListener { onOfferSelected(offer.id, image) }
        val like = row.findViewById<ImageButton>(R.id.ib_like)
        // Without a session the like button is hidden, so no like request can start from the list.
        like.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        like.isSelected = offer.liked
        // Asks for the opposite of the current state. The row changes only when updateLiked is
        // called with the server's answer.
        like.setOnClickListener { onOfferLikeToggled(offer.id, !offer.liked) }
    }

    private companion object {
        const val TYPE_OFFER = 0
        const val TYPE_LOADER = 1
    }
}
