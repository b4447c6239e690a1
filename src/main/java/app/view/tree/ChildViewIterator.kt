/*
 * Iterates a ViewGroup's direct children by index, reading childCount on every check.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(
    private val viewGroup: ViewGroup
) : MutableIterator<View> {

    private var index: Int = 0

    override fun hasNext(): Boolean = index < viewGroup.childCount

    override fun next() = (viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException())

    override fun remove() {
        // Decrementing first removes the view that next just returned, and the following child
        // shifts into that index.
        viewGroup.removeViewAt(--index)
    }
}
