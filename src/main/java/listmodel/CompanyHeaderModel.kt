/*
 * Epoxy builds the concrete model from this abstract class and sets its attributes before calling
 * bind. bind writes the company name into the header and makes a tap open that company's contacts.
 * The StickyHeaderModel mark lets the list pin this row.
 */
package listmodel

import android.view.View
import android.widget.TextView
import app.contacts.ui.ContactListListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ContactListItem2
import image.ImageLoader

/** A followed company's header: its name; a tap opens the company. */
@EpoxyModelClass(layout = R.layout.item_daily_following_company_header)
abstract class CompanyHeaderModel : EpoxyModel<View>(), StickyHeaderModel {

    /**
     * Reading a lateinit attribute before Epoxy has set it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var companyHeader: ContactListItem2.CompanyHeader

    @EpoxyAttribute
    lateinit var imageLoader: ImageLoader

    @EpoxyAttribute
    lateinit var listener: ContactListListener

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.companyHeaderName).text = companyHeader.companyName.value
        // Each bind replaces the click listener, so a recycled row view opens the company it shows
        // now.
        view.setOnClickListener { listener.showCompanyContacts(companyHeader.companyId, companyHeader.companyName) }
    }
}
