package app.persondetail.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds nothing once a CenteredItemDecoration is already attached.
 */
fun RecyclerView.addDecorationIfAbsent() {
    for (i in 0 until itemDecorationCount) {
        if (getItemDecorationAt(i) is CenteredItemDecoration) return
    }
    addItemDecoration(CenteredItemDecoration())
}
