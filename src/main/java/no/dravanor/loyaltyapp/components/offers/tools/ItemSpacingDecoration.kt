package no.dravanor.loyaltyapp.components.offers.tools

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts half the given spacing round each item, so neighbours are one spacing apart. */
class ItemSpacingDecoration(context: Context, dimenRes: Int) : RecyclerView.ItemDecoration() {
    /**
     * Integer halving: a 9px spacing gives 4px per side, so 8px between neighbours, with half a
     * spacing at the list edges.
     */
    private val half = context.resources.getDimensionPixelSize(dimenRes) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(half, half, half, half)
    }
}
