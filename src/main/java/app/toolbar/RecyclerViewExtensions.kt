/*
 * Adds a scroll listener that reacts to only one scroll state.
 */
package app.toolbar

import androidx.recyclerview.widget.RecyclerView

/**
 * リスナーを追加します。
 * ドラッグによるスクロールが始まった時に呼び出されます。
 */
internal fun RecyclerView.addOnIdleScrollListener(listener: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Settling and idle transitions are ignored. Each call adds another listener.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                listener()
            }
        }
    })
}
