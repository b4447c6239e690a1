/*
 * Binds an attachment row of the contact detail screen: a clickable area, an icon and a label.
 * inflate creates the layout detached, attaches it if asked, then hands it to bind. bind resolves
 * the three children by id, so all of them must be present.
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
 * View binding of layout/contact_detail_item_attachment.
 */
class ContactDetailItemAttachmentBinding private constructor(
    private val rootView: View,
    val clickableArea: View,
    val icon: ImageView,
    val label: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): ContactDetailItemAttachmentBinding {
            // Passing false keeps the returned view the inflated root, not the parent.
            val root = inflater.inflate(R.layout.contact_detail_item_attachment, parent, false)
            // Attaching happens here instead, and only when a parent was given.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * If any of clickableArea, icon or label is absent, the !! on its lookup throws a
         * NullPointerException before the binding is constructed.
         */
        @JvmStatic
        fun bind(rootView: View): ContactDetailItemAttachmentBinding = ContactDetailItemAttachmentBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.clickableArea)!!,
            ViewBindings.findChildViewById(rootView, R.id.icon)!!,
            ViewBindings.findChildViewById(rootView, R.id.label)!!,
        )
    }
}
