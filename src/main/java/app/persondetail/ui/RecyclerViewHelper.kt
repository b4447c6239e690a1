@file:JvmName("RecyclerViewHelper")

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

/** [addDecorationIfAbsent] on the recycler a laid-out row sits in (the career rows' layout listener). */
fun onChildLayout(recyclerView: RecyclerView) = recyclerView.addDecorationIfAbsent()
