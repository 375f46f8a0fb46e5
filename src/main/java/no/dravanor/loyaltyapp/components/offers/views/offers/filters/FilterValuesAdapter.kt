/*
 * Binds one filter category's values into rows, each with a name and a check mark, and toggles a
 * value in place when its row is tapped. A tap writes selected on the given FilterEntity object
 * itself, so anything holding the same objects sees the change. It then re-binds that row and
 * tints the header icon by whether any value in the list is now selected.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.placewise.loyaltyapp.ridge_hill.R

/** The values of one category; a tap flips the value and re-tints the category's header icon. */
class FilterValuesAdapter(
    private val entities: List<FilterEntity>,
    headerName: TextView,
    private val headerIcon: ImageView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_offer_filter_value, parent, false)
    ) {}

    override fun getItemCount() = entities.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = entities[position]
        val row = holder.itemView
        // The translated name is shown when present; the raw name shows only when the translation
        // is null.
        row.findViewById<TextView>(R.id.filter_value_name).text = entity.translatedName ?: entity.name
        row.findViewById<ImageView>(R.id.filter_value_checked).visibility =
            if (entity.selected) View.VISIBLE else View.INVISIBLE
        row.findViewById<View>(R.id.filter_value_container).setOnClickListener {
            entity.selected = !entity.selected
            // The holder's current position is used rather than the bound one, because the row may
            // have moved since it was bound; re-binding redraws the check mark.
            notifyItemChanged(holder.adapterPosition)
            // For example, clearing the last selected value turns the icon to filter_not_active.
            val color = if (entities.any { it.selected }) R.color.filter_active else R.color.filter_not_active
            headerIcon.setColorFilter(ContextCompat.getColor(headerIcon.context, color), PorterDuff.Mode.MULTIPLY)
        }
    }
}
