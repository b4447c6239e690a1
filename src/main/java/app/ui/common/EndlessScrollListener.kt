/*
 * Calls onLoadMore after any real scroll that leaves the adapter's last item among the attached
 * children.
 */
package app.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx == 0 && dy == 0) {
            return
        }

        val manager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        val visibleItemsCount = recyclerView.childCount
        val totalItemCount = manager.itemCount

        // E.g. first position 17 with 3 children and 20 items gives 20 == 20, so it fires, and it
        // fires again on each later scroll while this holds.
        if (visibleItemsCount + firstVisibleItem == totalItemCount) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
