@file:JvmName("ViewExtensions")

package app.toolbar

import android.view.View

internal fun View.setVisible(visible: Boolean) {
    // GONE frees the layout space; INVISIBLE would keep it.
    visibility = if (visible) View.VISIBLE else View.GONE
}

internal fun setOnDebouncedClickListener(view: View, listener: View.OnClickListener) {
    view.setThrottledClickListener(500) {
        listener.onClick(view)
    }
}

/** Shows or hides a list, for the data-binding classes that call it from Java. */
fun setRecyclerVisible(view: View, visible: Boolean) = view.setVisible(visible)
