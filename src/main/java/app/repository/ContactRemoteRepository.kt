package app.repository

import android.net.Uri
import api.ContactApi
import app.contact.ContactDraftId
import app.navigation2.PageNumber
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactDraftInputModel
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ContactInputModel
import com.welrerio.domain.entity.ContactMessageList
import com.welrerio.domain.entity.ContactMessageThreadList
import com.welrerio.domain.entity.InternalAttendeeCandidatesList
import com.welrerio.domain.entity.ThreadId
import java.util.Date

/**
 * [ContactRepository] over the contact API, for the daily following-contact lists: the contacts
 * the followed colleagues registered on a day (contacts/followees) and those of the followed
 * companies (contacts/melviLix), a page at a time. API failures are thrown to the caller's action
 * creator. The other members are reached by no screen through this class and throw.
 */
class ContactRemoteRepository(private val contactApi: ContactApi) : ContactRepository {

    override suspend fun observeContactsByDate(date: Date, pageNumber: PageNumber, types: Array<ContactType>): Any? =
        contactApi.getFollowedContacts(date, pageNumber.number, types)

    override suspend fun observeContacts(date: Date, pageNumber: PageNumber, types: Array<ContactType>): Any? =
        contactApi.getFollowingCompanyContacts(pageNumber.number, date, true, types)

    private fun unsupported(): Nothing = throw UnsupportedOperationException("not served by the contact API client")

    override suspend fun fetchContactInfo(): Any? = unsupported()
    override suspend fun hasFollowingCompanies(): Boolean = unsupported()
    override suspend fun markFollowingCompanyListBalloonShown(): Unit = unsupported()
    override suspend fun loadContactSummaries(): Any? = unsupported()
    override suspend fun loadContacts(): Any? = unsupported()
    override suspend fun findContactByToken(token: String): Contact = unsupported()
    override suspend fun publishContactDraft(draftId: ContactDraftId, request: ContactDraftInputModel): Any? = unsupported()
    override suspend fun fetchContactsByIds(ids: Set<*>): Any? = unsupported()
    override suspend fun uploadContactImage(image: ByteArray, key: String, code: String): Any? = unsupported()
    override suspend fun fetchContactThread(contactId: ContactId, threadId: ThreadId, pageNumber: PageNumber): ContactMessageList = unsupported()
    override suspend fun getThreadList(contactId: ContactId, pageNumber: PageNumber): ContactMessageThreadList = unsupported()
    override suspend fun deleteContact(contactId: ContactId): Any? = unsupported()
    override suspend fun deleteAttachment(contactId: ContactId, attachmentId: AttachmentId): Any? = unsupported()
    override suspend fun getContactStatus(): Any? = unsupported()
    override fun clearContactCache(): Unit = unsupported()
    override suspend fun getContactSettings(): Any? = unsupported()
    override suspend fun saveContactDraft(request: ContactDraftInputModel): Any? = unsupported()
    override suspend fun registerContact(providerToken: String): Any? = unsupported()
    override suspend fun fetchContactsInRange(contactType: ContactType, from: Date, to: Date, conditions: LinkedHashMap<*, *>): Any? = unsupported()
    override suspend fun searchContacts(): Any? = unsupported()
    override suspend fun createContact(input: ContactInputModel): Any? = unsupported()
    override suspend fun createContact(type: ContactType, startDate: ApiDate, startTime: ApiDate, attendees: Map<String, Any?>): Any? = unsupported()
    override suspend fun updateContact(input: ContactInputModel): Any? = unsupported()
    override suspend fun mergeContacts(draftId: ContactDraftId): Any? = unsupported()
    override suspend fun searchInternalAttendeesByEmail(emails: List<String>): InternalAttendeeCandidatesList = unsupported()
    override suspend fun deleteContactDraft(draftId: ContactDraftId): Any? = unsupported()
    override suspend fun fetchContactHistory(from: Long, to: Long): Any? = unsupported()
    override suspend fun exportContacts(): Any? = unsupported()
    override suspend fun syncContacts(contacts: List<*>): Any? = unsupported()
    override suspend fun cancelContactSync(): Any? = unsupported()
    override suspend fun loadContactImage(uri: Uri): Any? = unsupported()
    override suspend fun loadContactDetail(contactId: ContactId, pageNumber: PageNumber): Any? = unsupported()
    override suspend fun importContacts(uri: Uri): Any? = unsupported()
    override suspend fun updateContactSettings(): Any? = unsupported()
    override suspend fun getContactMetadata(): Any? = unsupported()
    override suspend fun clearCache(): Any? = unsupported()
    override suspend fun refreshContacts(): Any? = unsupported()
    override fun isPendingSync(): Boolean = unsupported()
}
