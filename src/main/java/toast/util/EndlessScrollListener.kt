package toast.util

/**
 * Endless Scroll Listener is a ScrollListener that will enable the app
 * to dynamically load more data when the user scrolls to
 * the bottom
 * of the list. Simply extend this class, and modify state-variables
 * during methods (depending on how your list is loaded and scroll speed).
 */
abstract class EndlessScrollListener(
    val multiplier: Int,
    visibleThreshold: Int
) : EndlessScrollListener2(visibleThreshold) {

    override fun checkLoadMore(currentPage: Int, totalItems: Int) {
        // Stops when the pages times multiplier exceeds the item count. For example, page 3 with
        // multiplier 20 and 55 items gives 60 > 55, so it stops.
        if (currentPage * multiplier > totalItems) {
            stopped = true
        }
    }
}
