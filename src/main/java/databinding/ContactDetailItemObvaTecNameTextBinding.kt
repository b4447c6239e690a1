/*
 * Binds a single text view from the external attendee name layout. inflate creates that layout
 * detached, optionally adds it to the parent, and passes the root to bind. bind finds the text
 * child by id and throws a NullPointerException if it is not there.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welrerio.R

/**
 * View binding of layout/contact_detail_item_external_attendee_name_text.
 */
class ContactDetailItemObvaTecNameTextBinding private constructor(
    private val rootView: View,
    val text: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): ContactDetailItemObvaTecNameTextBinding {
            // False keeps the returned view the inflated root so bind can search from it.
            val root = inflater.inflate(R.layout.contact_detail_item_external_attendee_name_text, parent, false)
            // The view is attached only when both attachToParent is true and a parent exists.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws through !! when no view with id text lies under rootView.
         */
        @JvmStatic
        fun bind(rootView: View): ContactDetailItemObvaTecNameTextBinding = ContactDetailItemObvaTecNameTextBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.text)!!,
        )
    }
}
