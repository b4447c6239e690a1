package contactlist

import app.contacts.ui.ContactListListener
import app.model.company.ContactListItemViewProperty

/**
 * One contact row of a company's contact list: what the row shows, and where a tap on it goes
 * (no listener: the tap does nothing).
 */
class CompanyDetailViewProperty(
    val viewProperty: ContactListItemViewProperty,
    val moveToContactInfo: ContactListListener?,
)
