package viewfinder

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child view lookup of view bindings (androidx ViewBindings) under the names the bindings call. */
object ViewFinder {
    /** Typed as a plain view, so a caller's `?: throw` keeps the found view's own type. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
