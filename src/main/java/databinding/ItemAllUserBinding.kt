/*
 * Inflates the all-users row and wraps its root with its check radio button, so an adapter can
 * reach both without looking them up again.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.viewbinding.ViewBinding
import com.welrerio.R

/** The views of item_all_user: the owner picker's "all users" row with its check mark. */
class ItemAllUserBinding(
    private val rootView: View,
    val checkIcon: RadioButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemAllUserBinding {
            val root = inflater.inflate(R.layout.item_all_user, parent, false)
            // The row is inflated detached and added only on request; with a null parent nothing
            // is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return ItemAllUserBinding(root, root.findViewById(R.id.checkIcon))
        }
    }
}
