/*
 * Binds a row that groups people under one company: the company icon, the name text and a
 * FlexboxLayout that holds category views. inflate inflates
 * contact_detail_item_external_attendee_grouped_by_company detached, attaches only on request, and
 * delegates to bind. bind resolves all three children and gives up on the first one it cannot
 * find.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.welrerio.R

/**
 * View binding of layout/contact_detail_item_external_attendee_grouped_by_company.
 */
class ContactDetailItemObvaTecGroupedByCompanyBinding private constructor(
    private val rootView: View,
    val companyIcon: ImageView,
    val nameText: TextView,
    val categoryLayout: FlexboxLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup? = null,
            attachToParent: Boolean = false,
        ): ContactDetailItemObvaTecGroupedByCompanyBinding {
            // With attachToParent false the inflater returns the row root, which bind needs; the
            // parent only supplies layout params here.
            val root = inflater.inflate(R.layout.contact_detail_item_external_attendee_grouped_by_company, parent, false)
            // The safe call skips attaching when parent is null, whatever attachToParent says.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The lookups run in argument order, so with companyIcon present and nameText missing, the
         * !! on nameText throws and categoryLayout is never searched.
         */
        @JvmStatic
        fun bind(rootView: View): ContactDetailItemObvaTecGroupedByCompanyBinding = ContactDetailItemObvaTecGroupedByCompanyBinding(
            rootView,
            ViewBindings.findChildViewById(rootView, R.id.companyIcon)!!,
            ViewBindings.findChildViewById(rootView, R.id.nameText)!!,
            ViewBindings.findChildViewById(rootView, R.id.categoryLayout)!!,
        )
    }
}
