/*
 * Binds a user's name row with an icon: an ImageView and the name TextView. inflate inflates the
 * layout detached, adds it to the parent on request, and hands it to bind. bind locates both
 * children by id, so the binding exists only when each is found.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welrerio.R

/**
 * View binding of layout/contact_detail_view_user_name_with_icon.
 */
class ContactDetailViewUserNameWithIconBinding private constructor(
    private val rootView: View,
    val icon: ImageView,
    val nameText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): ContactDetailViewUserNameWithIconBinding {
            // Inflated without attaching so that the return value is this layout's root and not
            // the parent.
            val root = inflater.inflate(R.layout.contact_detail_view_user_name_with_icon, parent, false)
            // Attaching is explicit here and is skipped for a null parent.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * If icon is missing, its !! throws first and nameText is not looked up.
         */
        @JvmStatic
        fun bind(rootView: View): ContactDetailViewUserNameWithIconBinding = ContactDetailViewUserNameWithIconBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.icon)!!,
            ViewBindings.findChildViewById(rootView, R.id.nameText)!!,
        )
    }
}
