/*
 * Binds the contact share bottom sheet's two text buttons, one to share and one to close. inflate
 * inflates the sheet detached, attaches it when asked, and passes the root to bind. bind finds
 * both buttons by id and throws a NullPointerException through !! if either is missing.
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
 * View binding of layout/contact_share_bottom_sheet: the contact share sheet's share and close
 * buttons.
 */
class ContactShareBottomSheetBinding private constructor(
    private val rootView: View,
    val shareButton: TextView,
    val closeButton: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): ContactShareBottomSheetBinding {
            // Detached inflation returns the sheet's root, which bind needs to search.
            val root = inflater.inflate(R.layout.contact_share_bottom_sheet, parent, false)
            // A null parent leaves the sheet unattached even with attachToParent true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Lookups run shareButton first, then closeButton; the first missing one throws.
         */
        @JvmStatic
        fun bind(rootView: View): ContactShareBottomSheetBinding = ContactShareBottomSheetBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.shareButton)!!,
            ViewBindings.findChildViewById(rootView, R.id.closeButton)!!,
        )
    }
}
