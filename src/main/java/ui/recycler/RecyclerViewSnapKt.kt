/*
 * Makes a RecyclerView snap page by page with a PagerSnapHelper. It then reports the adapter
 * position of the snapped view to onSnap whenever that position changes while scrolling.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

/**
 * RecyclerView に現在の表示のスナップを監視する
 * [onSnap] 監視時のコールバック
 */
fun RecyclerView.observeSnapPosition(onSnap: (position: Int) -> Unit) {
    // Leaves early when a fling listener is already set, so a repeat call adds no second helper or
    // scroll listener; attachToRecyclerView would reject such a view anyway.
    if (onFlingListener != null) return
    val snapHelper = PagerSnapHelper().apply {
        attachToRecyclerView(this@observeSnapPosition)
    }
    onFlingListener = snapHelper
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Starts at 0, so a first snap to position 0 is not reported; a change to NO_POSITION (-1)
        // is reported like any other.
        var lastPosition = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val position = run {
                // Yields NO_POSITION when there is no layout manager or no view to snap to.
                val layoutManager = recyclerView.layoutManager ?: return@run RecyclerView.NO_POSITION
                val snapView = snapHelper.findSnapView(layoutManager)
                snapView?.let {
                    layoutManager.getPosition(snapView)
                } ?: RecyclerView.NO_POSITION
            }
            if (lastPosition != position) {
                lastPosition = position
                onSnap(position)
            }
        }
    })
}
