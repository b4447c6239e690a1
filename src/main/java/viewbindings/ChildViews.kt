package viewbindings

import android.view.View
import androidx.viewbinding.ViewBindings

object ChildViews {
    /** The descendant of [root] with [id], or null (ViewBinding's lookup). */
    fun find(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
