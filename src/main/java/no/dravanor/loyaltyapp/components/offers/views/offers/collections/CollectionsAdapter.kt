/*
 * Lists the collection chips and marks the one whose id equals selectedId. setCollections and
 * select both redraw every chip, and highlight scrolls the attached RecyclerView to a position. A
 * tap sends the chip's current adapter position and its collection to the callback.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.collections

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.placewise.loyaltyapp.ridge_hill.R
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO

/** The collection chips; empty when the picker is not shown. */
class CollectionsAdapter(
    context: Context,
    private val isPickerShown: Boolean,
    private val onCollectionSelected: (Int, OffersCollectionRRO) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    private var collections: List<OffersCollectionRRO> = emptyList()
    private var selectedId: Int? = null
    /**
     * Set in onAttachedToRecyclerView. It stays null until the adapter is attached, and until then
     * highlight does nothing.
     */
    private var recyclerView: RecyclerView? = null

    fun setCollections(collections: List<OffersCollectionRRO>) {
        this.collections = collections
        notifyDataSetChanged()
    }

    fun select(collectionId: Int?) {
        selectedId = collectionId
        notifyDataSetChanged()
    }

    /** Brings the chip at the position into view. */
    fun highlight(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * With the picker hidden the count is 0, so no chips are created even when collections are
     * set.
     */
    override fun getItemCount() = if (isPickerShown) collections.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_offer_collection, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val collection = collections[position]
        val chip = holder.itemView as TextView
        chip.text = collection.name
        // A null selectedId matches no chip, so none is marked.
        chip.isSelected = collection.id == selectedId
        // adapterPosition is read at tap time, so it reflects any moves since the chip was bound.
        chip.setOnClickListener { onCollectionSelected(holder.adapterPosition, collection) }
    }
}
