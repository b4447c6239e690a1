/*
 * A SwipeRefreshLayout whose first child must be a RecyclerView. It ignores touches that fall
 * inside that list's top padding at the current scroll position.
 */
package com.welrerio.feature.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class HomeSwipeRefreshLayout(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * Resolved on the first touch, so the child must already be present. A child that is not a
     * RecyclerView makes the cast throw.
     */
    private val target by lazy(LazyThreadSafetyMode.NONE) {
        getChildAt(0) as RecyclerView
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Example: at scroll offset 0, a touch at y=10 with paddingTop 24 gives 10 < 24, so the
        // event is swallowed. After a 20 px scroll the same touch gives 30 and is dispatched. A
        // null event counts as y=0.
        val yOffset = target.computeVerticalScrollOffset() + (event?.y?.toInt() ?: 0)
        val rightOffset = target.paddingTop
        return if (yOffset >= rightOffset) {
            // Touch dispatch to a target view can be executed.
            super.dispatchTouchEvent(event)
        } else {
            false
        }
    }
}
