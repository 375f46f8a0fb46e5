/*
 * Works only with a StaggeredGridLayoutManager and does nothing with any other layout manager.
 * firedAtCount holds the item count at the last call. reset sets it back to -1 so the next scroll
 * near the end can fire again, for example after the list is reloaded.
 */
package no.dravanor.loyaltyapp.components.offers.tools

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Calls onEndReached once when a downward scroll nears the end, again once the list has grown. */
class EndlessScrollListener(private val onEndReached: () -> Unit) : RecyclerView.OnScrollListener() {
    private var firedAtCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        if (dy <= 0 || itemCount <= firedAtCount) return
        // Gives one last visible position per span; the largest is the furthest item shown.
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
        // With THRESHOLD 2 and 10 items, the call fires once the furthest visible position reaches
        // 8.
        if (lastVisible + THRESHOLD >= itemCount) {
            firedAtCount = itemCount
            onEndReached()
        }
    }

    fun reset() {
        firedAtCount = -1
    }

    private companion object {
        const val THRESHOLD = 2
    }
}
