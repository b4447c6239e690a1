/*
 * Children selector for TreeIterator: ViewGroups get a ChildViewIterator, and other views return
 * null as leaves.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

object ViewToChildrenFunction : (View) -> Iterator<View>? {
    override fun invoke(view: View): Iterator<View>? =
        (view as? ViewGroup)?.let(::ChildViewIterator)
}
