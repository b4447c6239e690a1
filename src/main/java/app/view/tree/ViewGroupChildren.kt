/*
 * Exposes a ViewGroup's direct children as a Sequence, and each iterator starts at index zero.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ChildViewIterator(viewGroup)
}
