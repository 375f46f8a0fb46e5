/*
 * Compound view that inflates view_filter_button into itself. Calling setSelected shows or hides
 * the remove-filters icon, so callers only need to set the selected state. The two setters attach
 * click lambdas to the filter text and to the remove icon.
 */
package no.dravanor.loyaltyapp.components.offers.tools.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.placewise.loyaltyapp.ridge_hill.R

/** The "Filter" button; while selected (filters applied) it also shows a remove-filters button. */
class FilterButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val removeFilters: View

    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_button, this)
        removeFilters = findViewById(R.id.iv_remove_filters)
        // Starts hidden to match the unselected state.
        removeFilters.visibility = View.GONE
    }

    fun setOnFilterClick(onClick: () -> Unit) = findViewById<View>(R.id.tv_filter).setOnClickListener { onClick() }

    fun setOnRemoveFiltersClick(onClick: () -> Unit) = removeFilters.setOnClickListener { onClick() }

    /**
     * The icon follows every setSelected call, including calls made from outside this class.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        removeFilters.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
