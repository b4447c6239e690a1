/*
 * Callbacks that the contact detail rows call when the user taps an owner, a company, an external
 * or internal attendee, or an attachment. ContactFragment holds the implementation in its listener
 * field.
 */
package contactdetail

import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactOwner
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.InternalAttendee
import app.model2.CompanyName

interface ContactDetailListener {
    fun onOwnerClick(owner: ContactOwner)
    fun onCompanyClick(companyId: CompanyId, companyName: CompanyName)
    fun onObvaTecClick(obvaTec: ObvaTec)
    fun onInternalAttendeeClick(internalAttendee: InternalAttendee)
    fun onAttachmentClick(attachment: Contact.Attachment)
}
