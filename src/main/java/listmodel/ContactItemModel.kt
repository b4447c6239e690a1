package listmodel

import android.view.View
import android.widget.TextView
import app.contacts.ui.ContactListListener
import app.model.company.MelviLixContactListItemViewProperty
import app.util7.DateFormats
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import image.ImageLoader

/**
 * A contact of a followed company: its day, caption, the attendee shown for it (with how many more) and the
 * colleague who registered it; a tap opens the contact.
 */
@EpoxyModelClass(layout = R.layout.item_daily_following_company_contact)
abstract class ContactItemModel : EpoxyModel<View>() {

    @EpoxyAttribute
    lateinit var viewProperty: MelviLixContactListItemViewProperty

    @EpoxyAttribute
    lateinit var imageLoader: ImageLoader

    @EpoxyAttribute
    lateinit var listener: ContactListListener

    override fun bind(view: View) {
        val property = viewProperty
        view.findViewById<TextView>(R.id.companyContactDate).text = DateFormats.formatDate(property.startDate)
        view.findViewById<TextView>(R.id.companyContactCaption).text = property.caption
        view.findViewById<TextView>(R.id.companyContactAttendee).text =
            listOfNotNull(property.obvaTecName.text, property.obvaTecCompanyName.text, property.obvaTecCount.text).joinToString(" ")
        view.findViewById<TextView>(R.id.companyContactOwner).text = "${property.owner.name} ${property.ownerDepartmentNameText}".trim()
        view.setOnClickListener { listener.onContactClick(property.contactId) }
    }
}
