/*
 * Each member forwards to one call of ContactApi or ContactCategoryGroupApi. Before the call, it
 * unwraps value types such as ContactId.value, ContactDraftId.value and PageNumber.number.
 * Deletes, draft updates, call-made contacts and contact edits pass the raw response through
 * ApiResponseHandler.checkResponse and return its result. Other members return the API result
 * directly. The class holds no state besides the two APIs, so the members need no call order.
 */
package app.repository

import android.net.Uri
import api.ApiResponseHandler
import api.ContactApi
import api.ContactCategoryGroupApi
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
 * The contact repository over the contact API: the contact detail's contact, its category groups,
 * threads and messages, updating or deleting a contact, saving, updating or deleting a draft, the contact a call makes, the attendee search, and the daily following-contact
 * lists (the contacts the followed colleagues registered on a day, contacts/followees, and those of the
 * followed companies, contacts/melviLix, a page at a time). The members that no API call of this client
 * serves throw [UnsupportedOperationException].
 */
class ContactApiRepository(
    private val contactApi: ContactApi,
    private val contactCategoryGroupApi: ContactCategoryGroupApi,
) : ContactRepository {

    /**
     * The token is passed unchanged, and the API's contact is returned as is.
     */
    override suspend fun findContactByToken(token: String): Contact = contactApi.getContact(token)

    /**
     * Only the items list of the category group response is returned, not the response wrapper.
     */
    override suspend fun loadContacts(): Any? = contactCategoryGroupApi.getContactCategoryGroups().items

    /**
     * The contact id is unwrapped to its value, while the thread id is sent through toString.
     */
    override suspend fun fetchContactThread(contactId: ContactId, threadId: ThreadId, pageNumber: PageNumber): ContactMessageList =
        contactApi.getContactMessages(contactId.value, threadId.toString(), pageNumber.number)

    override suspend fun getThreadList(contactId: ContactId, pageNumber: PageNumber): ContactMessageThreadList =
        contactApi.getContactThreads(contactId.value, pageNumber.number)

    /**
     * This returns whatever checkResponse gives for the delete response, not the raw response.
     */
    override suspend fun deleteContact(contactId: ContactId): Any? =
        ApiResponseHandler.checkResponse(contactApi.deleteContact(contactId.value))

    override suspend fun deleteContactDraft(draftId: ContactDraftId): Any? =
        ApiResponseHandler.checkResponse(contactApi.deleteContactDraft(draftId.value))

    override suspend fun searchInternalAttendeesByEmail(emails: List<String>): InternalAttendeeCandidatesList =
        contactApi.searchInternalAttendeesByEmail(emails)

    /**
     * Followed colleagues' contacts: the date goes before the page number.
     */
    override suspend fun observeContactsByDate(date: Date, pageNumber: PageNumber, types: Array<ContactType>): Any? =
        contactApi.getFollowedContacts(date, pageNumber.number, types)

    /**
     * This has the same parameters as observeContactsByDate, but the API receives the page number
     * first, then the date, then a fixed true, then the types.
     */
    override suspend fun observeContacts(date: Date, pageNumber: PageNumber, types: Array<ContactType>): Any? =
        contactApi.getFollowingCompanyContacts(pageNumber.number, date, true, types)

    /** A contact made for a call (contacts/autoGenerate): it starts and ends at the given day and time. */
    override suspend fun createContact(type: ContactType, startDate: ApiDate, startTime: ApiDate, attendees: Map<String, Any?>): Any? =
        ApiResponseHandler.checkResponse(contactApi.autoGenerateContact(type, startDate, startTime, startDate, startTime,
            attendees.mapValues { it.value?.toString().orEmpty() }))

    /**
     * Nothing is cached here, so clearing the cache does nothing.
     */
    override fun clearContactCache() = Unit

    /**
     * Nothing is queued for sync here, so this is always false.
     */
    override fun isPendingSync(): Boolean = false

    /**
     * Its Nothing return type lets every unsupported member use it as its body, whatever that
     * member declares. A call therefore fails at runtime, not at compile time.
     */
    private fun unsupported(): Nothing = throw UnsupportedOperationException("no contact API call serves this")

    override suspend fun fetchContactInfo(): Any? = unsupported()
    override suspend fun hasFollowingCompanies(): Boolean = unsupported()
    override suspend fun markFollowingCompanyListBalloonShown(): Unit = unsupported()
    override suspend fun loadContactSummaries(): Any? = unsupported()
    override suspend fun fetchContactsByIds(ids: Set<*>): Any? = unsupported()
    override suspend fun uploadContactImage(image: ByteArray, key: String, code: String): Any? = unsupported()
    override suspend fun deleteAttachment(contactId: ContactId, attachmentId: AttachmentId): Any? = unsupported()
    override suspend fun getContactStatus(): Any? = unsupported()
    override suspend fun getContactSettings(): Any? = unsupported()
    /**
     * requireNotNull throws IllegalArgumentException before any request if the start or end is
     * null. Null attendee lists, title, location and memo become empty. Category and attachment
     * ids go as plain lists, and the result is returned without checkResponse.
     */
    override suspend fun saveContactDraft(request: ContactDraftInputModel): Any? = contactApi.createContactDraft(
        request.type, requireNotNull(request.startDateTime), requireNotNull(request.endDateTime), request.obvaTecTelvaViaIds.orEmpty(),
        request.internalAttendeeUserIds.orEmpty(), request.title.orEmpty(), request.location.orEmpty(), request.memo.orEmpty(),
        request.categoryIds, request.attachmentIds,
    )
    /** The draft [draftId] changed to [request] (PUT contacts/drafts/{id}). */
    override suspend fun publishContactDraft(draftId: ContactDraftId, request: ContactDraftInputModel): Any? =
        ApiResponseHandler.checkResponse(contactApi.updateContactDraft(
            draftId.value, request.type, requireNotNull(request.startDateTime), requireNotNull(request.endDateTime),
            request.obvaTecTelvaViaIds.orEmpty(), request.internalAttendeeUserIds.orEmpty(), request.title.orEmpty(),
            request.location.orEmpty(), request.memo.orEmpty(), request.categoryIds, request.attachmentIds,
        ))
    /**
     * Registering, range fetches and search have no backing call and throw through unsupported().
     */
    override suspend fun registerContact(providerToken: String): Any? = unsupported()
    override suspend fun fetchContactsInRange(contactType: ContactType, from: Date, to: Date, conditions: LinkedHashMap<*, *>): Any? = unsupported()
    override suspend fun searchContacts(): Any? = unsupported()
    /** The attendees go as indexed fields: each internal attendee's userId, each outside attendee's telvaViaId and personId. */
    override suspend fun createContact(input: ContactInputModel): Any? = contactApi.createContact(
        input.type, input.startDate, input.startTime, input.endDate, input.endTime, input.isPrivate, input.importance,
        input.title, input.location, input.memo, input.categoryIds, attendeesQuery(input), input.attachmentIds, input.draftId.orEmpty(),
    )
    /**
     * Internal attendees come first, then outside attendees. For example, two internal attendees
     * and one outside attendee give internalAttendees[0].userId, internalAttendees[1].userId,
     * externalAttendees[0].telvaViaId and externalAttendees[0].personId. The indices and prefixes
     * make every key distinct, so adding the pairs to the map drops nothing. createContact(input)
     * and updateContact both use this. updateContact also indexes its category and attachment ids,
     * while createContact sends them as lists.
     */
    private fun attendeesQuery(input: ContactInputModel): Map<String, String> =
        input.internalAttendees.mapIndexed { i, it -> "internalAttendees[$i].userId" to it.userId }.toMap() +
            input.externalAttendees.flatMapIndexed { i, it ->
                listOf("externalAttendees[$i].telvaViaId" to it.telvaViaId, "externalAttendees[$i].personId" to it.personId)
            }
    /** The edited contact (PATCH contacts/{id}): its categories, attendees and attachments as indexed fields. */
    override suspend fun updateContact(input: ContactInputModel): Any? = ApiResponseHandler.checkResponse(contactApi.updateContact(
        input.id, input.type, input.startDate, input.startTime, input.endDate, input.endTime, input.isPrivate, input.importance,
        input.title, input.location, input.memo, input.categoryIds.mapIndexed { i, it -> "categoryIds[$i]" to it }.toMap(),
        attendeesQuery(input), input.attachmentIds.mapIndexed { i, it -> "attachmentIds[$i]" to it }.toMap(),
    ))
    /**
     * This and every member after it throw UnsupportedOperationException through unsupported().
     */
    override suspend fun mergeContacts(draftId: ContactDraftId): Any? = unsupported()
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
}
