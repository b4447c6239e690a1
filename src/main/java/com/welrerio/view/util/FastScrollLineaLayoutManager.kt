/*
 * A LinearLayoutManager whose smooth scrolls use a OneShotSmoothScroller aimed at the requested
 * position, in place of the default scroller. The state argument is ignored.
 */
package com.welrerio.view.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.OneShotSmoothScroller

class FastScrollLineaLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val oneShotSmoothScroller = OneShotSmoothScroller(recyclerView.context).apply {
            targetPosition = position
        }
        startSmoothScroll(oneShotSmoothScroller)
    }
}
