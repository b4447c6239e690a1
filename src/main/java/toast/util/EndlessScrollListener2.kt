package toast.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless Scroll Listner is a ScrollListener that will enable the app
 * to dynamically load more data when the user scrolls to
 * the bottom
 * of the list. Simply extend this class, and modify state-variables
 * during methods (depending on how your list is loaded and scroll speed).
 */
abstract class EndlessScrollListener2(
    val visibleThreshold: Int
) : RecyclerView.OnScrollListener() {

    /**
     * Starts true so the first data arrival is awaited before any load is requested.
     */
    var loading = true
    var stopped = false

    /** [stopped] under the name the list screens set once the last page has arrived. */
    var isLastPage: Boolean
        get() = stopped
        set(value) { stopped = value }
    var previousTotal = 0
    var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Does nothing once stopped, and ignores callbacks that have no scroll movement.
        if (stopped || ((dx == 0) && (dy == 0))) {
            return // If the list is fully loaded
        }

        // Only a LinearLayoutManager is supported; any other manager throws ClassCastException
        // here.
        with(recyclerView.layoutManager as LinearLayoutManager) {
            val visibleItemCount = recyclerView.childCount
            val totalItemCount = this.itemCount
            val firstVisibleItem = findFirstVisibleItemPosition()

            if (loading) {
                // Loading ends only when the count exceeds the previous total by at least two.
                // With previousTotal 20, a total of 21 keeps loading and 22 ends it.
                if (totalItemCount - 1 > previousTotal) {
                    loading = false
                    previousTotal = totalItemCount
                    checkLoadMore(currentPage, totalItemCount)
                    if (stopped) return // Check again to see how to proceed
                }
            }
            // With threshold 5, 10 visible and 50 total, a load fires once the first visible index
            // reaches 35.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                // The callback receives the current page, and the counter then advances for the
                // next load.
                onLoadMore(currentPage++)
                loading = true
            }
        }
    }

    open fun checkLoadMore(currentPage: Int, totalItemCount: Int) {}

    /** Resets the paging state to the first page.  */
    fun reset() {
        loading = true
        stopped = false
        previousTotal = 0
        currentPage = 1
    }

    abstract fun onLoadMore(page: Int)
}
