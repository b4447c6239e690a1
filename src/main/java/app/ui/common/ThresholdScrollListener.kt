/*
 * After a scroll that brings list position 4 on screen, starts an in-app update check, observes
 * its state, and removes itself. Subclasses must also be ScrollListener, or the cast throws
 * ClassCastException.
 */
package app.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ScreenHandler
import screens.ScrollListener
import screens.UpdateObserver

private const val SCROLL_THRESHOLD = 4

abstract class ThresholdScrollListener : RecyclerView.OnScrollListener() {
    private val threshold = SCROLL_THRESHOLD

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx == 0 && dy == 0) {
            return
        }
        val manager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = manager.findFirstVisibleItemPosition()
        val lastVisibleItem = manager.findLastVisibleItemPosition()
        // Position 4 must lie within the visible range: first 2 and last 6 passes, while first 5
        // does not.
        if (firstVisibleItem <= threshold && threshold <= lastVisibleItem) {
            (this as ScrollListener).let {
                it.screen.inAppUpdateActionCreator.checkForUpdate()
                it.screen.inAppUpdateStateStore.updateState.observe(it.screen.viewLifecycleOwner, UpdateObserver(ScreenHandler(3, it.screen)))
                // Because the listener removes itself, the check and the observer registration
                // happen only once for each time it is added.
                it.binding.recyclerView.removeOnScrollListener(it)
            }
        }
    }
}
