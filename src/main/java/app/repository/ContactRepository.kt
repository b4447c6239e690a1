package app.repository

import android.net.Uri

import app.contact.ContactDraftId

import app.navigation2.PageNumber

import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.Contact
import com.welrerio.domain.entity.ContactDraftInputModel
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ContactInputModel
import com.welrerio.domain.entity.ContactMessageThreadList
import com.welrerio.domain.entity.ThreadId

import java.util.Date

/**
 * Most operations suspend and return Any?, so callers must check the result type themselves. Only
 * clearContactCache and isPendingSync are non-suspending, so only they can be called outside a
 * coroutine.
 */
interface ContactRepository {

    suspend fun fetchContactInfo(): Any?

    /** Whether the user follows at least one company. */
    suspend fun hasFollowingCompanies(): Boolean

    /** Records that the following-company list balloon has been shown, so it shows only once. */
    suspend fun markFollowingCompanyListBalloonShown()

    suspend fun loadContactSummaries(): Any?

    suspend fun loadContacts(): Any?

    /** The contact that the detail screen's token names. */
    suspend fun findContactByToken(token: String): Contact

    suspend fun publishContactDraft(draftId: ContactDraftId, request: ContactDraftInputModel): Any?

    suspend fun fetchContactsByIds(ids: Set<*>): Any?

    suspend fun uploadContactImage(
        image: ByteArray,
        key: String,
        code: String
    ): Any?

    /** One page of a thread's messages. */
    suspend fun fetchContactThread(contactId: ContactId, threadId: ThreadId, pageNumber: PageNumber): com.welrerio.domain.entity.ContactMessageList

    /** One page of the contact's message threads. */
    suspend fun getThreadList(contactId: ContactId, pageNumber: PageNumber): ContactMessageThreadList

    suspend fun deleteContact(contactId: ContactId): Any?

    suspend fun deleteAttachment(contactId: ContactId, attachmentId: AttachmentId): Any?

    suspend fun getContactStatus(): Any?

    fun clearContactCache()

    /**
     * Whether [uri] names content that a content provider on this device serves (a content URI);
     * only those can be opened through their stream types.
     */
    fun isLocalUri(uri: Uri): Boolean = uri.scheme == android.content.ContentResolver.SCHEME_CONTENT

    /**
     * Settings are read here and changed through updateContactSettings, which takes no arguments.
     */
    suspend fun getContactSettings(): Any?

    suspend fun saveContactDraft(request: ContactDraftInputModel): Any?

    suspend fun registerContact(providerToken: String): Any?

    suspend fun fetchContactsInRange(contactType: ContactType, from: Date, to: Date, conditions: LinkedHashMap<*, *>): Any?

    suspend fun searchContacts(): Any?

    suspend fun createContact(input: ContactInputModel): Any?
    /**
     * Registers the contact of a phone call at startDate/startTime, with the attendees given as
     * query fields ("obvaTec.telvaViaId" and so on); null values are left out.
     */
    suspend fun createContact(type: ContactType, startDate: ApiDate, startTime: ApiDate, attendees: Map<String, Any?>): Any?
    suspend fun updateContact(input: ContactInputModel): Any?
    suspend fun mergeContacts(draftId: ContactDraftId): Any?
    /** The colleagues (internal attendee candidates) with these e-mail addresses. */
    suspend fun searchInternalAttendeesByEmail(emails: List<String>): com.welrerio.domain.entity.InternalAttendeeCandidatesList
    suspend fun deleteContactDraft(draftId: ContactDraftId): Any?
    suspend fun observeContacts(date: Date, pageNumber: PageNumber, types: Array<ContactType>): Any?
    suspend fun fetchContactHistory(from: Long, to: Long): Any?
    suspend fun exportContacts(): Any?
    suspend fun syncContacts(contacts: List<*>): Any?
    suspend fun cancelContactSync(): Any?
    suspend fun loadContactImage(uri: Uri): Any?
    suspend fun loadContactDetail(contactId: ContactId, pageNumber: PageNumber): Any?
    suspend fun observeContactsByDate(date: Date, pageNumber: PageNumber, types: Array<ContactType>): Any?
    suspend fun importContacts(uri: Uri): Any?
    suspend fun updateContactSettings(): Any?
    suspend fun getContactMetadata(): Any?
    suspend fun clearCache(): Any?
    suspend fun refreshContacts(): Any?
    fun isPendingSync(): Boolean

}
