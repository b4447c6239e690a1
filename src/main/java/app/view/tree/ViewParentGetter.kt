/*
 * Function object mapping a ViewParent to its own parent, which may be null.
 */
package app.view.tree

import android.view.ViewParent

object ViewParentGetter : (ViewParent) -> ViewParent? {
    override fun invoke(view: ViewParent) = view.parent
}
