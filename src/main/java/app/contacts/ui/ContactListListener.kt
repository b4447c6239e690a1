/*
 * Callbacks a contact list raises: opening a company's contacts by id and name, and clicking,
 * editing or deleting a contact by id.
 */
package app.contacts.ui

import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ContactId
import company.CompanyName

interface ContactListListener {
    fun showCompanyContacts(companyId: CompanyId, companyName: CompanyName)
    fun onContactClick(contactId: ContactId)
    fun onContactEdit(contactId: ContactId)
    fun onContactDelete(contactId: ContactId)
}
