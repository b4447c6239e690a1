package viewfinder

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child view lookup of view bindings (androidx ViewBindings) under the names the bindings call. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
