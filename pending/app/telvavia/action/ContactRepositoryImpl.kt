/*
 * Implements ContactRepository by forwarding each call to one collaborator: the contact APIs,
 * telvaViaApi, the uploader, the local calendar data source, the document helper, or user
 * preferences. Reads mostly return the API response unchanged. Several writes pass the response to
 * ApiResponseHandler.handle and return nothing. Local data-source work, some telvaViaApi calls and
 * attachment byte reads run inside withContext(Dispatchers.IO). List parameters for edits are
 * flattened into indexed keys in LinkedHashMaps, which keep insertion order. One preference key is
 * shared state: cancelContactSync writes it and hasPendingSync reads it.
 */
package app.telvavia.action

import android.content.SharedPreferences
import android.net.Uri
import android.provider.DocumentsContract
import app.contact.ContactDraftId
import app.data.contacts.ContactsRemoteDataSource
import app.navigation2.PageNumber
import app.repository.ContactRepository
import app.support2.ElsaNexIntentFactory
import api.ApiResponseHandler
import api.ContactApi
import api.ContactCategoryGroupApi
import com.welrerio.domain.constant.ContactImportance
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.AttachmentId
import com.welrerio.domain.entity.ContactDraftInputModel
import com.welrerio.domain.entity.ContactId
import com.welrerio.domain.entity.ContactInputModel
import com.welrerio.domain.entity.ObvaTec
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.ThreadId
import data.local.CalendarLocalDataSource
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactRepositoryImpl(
    userSharedPreferences: SharedPreferences,
    private val contactsApi: ContactApi,
    private val contactCategoriesApi: ContactCategoryGroupApi,
    private val telvaViaApi: TelvaViaApi,
    private val dataSource: CalendarLocalDataSource,
    private val documentStore: ElsaNexIntentFactory,
    private val uploader: ContactsRemoteDataSource,
    private val userPreferences: UserPreferences,
) : ContactRepository {

    // List

    override suspend fun observeContacts(
        date: Date,
        pageNumber: PageNumber,
        types: Array<ContactType>
    ): Response<ContactPageResponse> {
        // Same endpoint as hasFollowingCompanies, but with the caller's page, date and types, and
        // true as the third argument where that method passes false.
        return contactsApi.getFollowingCompanyContacts(pageNumber.value, date, true, types)
    }

    override suspend fun observeContactsByDate(
        date: Date,
        pageNumber: PageNumber,
        types: Array<ContactType>
    ): Response<ContactPageResponse> {
        // Argument order differs from observeContacts: the date comes before the page number here.
        return contactsApi.getFollowedContacts(date, pageNumber.value, types)
    }

    override suspend fun fetchContactsInRange(
        startMillis: Long,
        endMillis: Long,
    ): List<LocalContact> {
        // No dispatcher switch is made here, unlike most dataSource calls below, so the caller's
        // coroutine context applies.
        return dataSource.queryEvents(startMillis, endMillis)
    }

    override suspend fun fetchContactsByIds(ids: Set<String>) {
        // Ids are joined in the Set's iteration order, e.g. {"a", "b"} gives "a,b"; an empty set
        // gives "".
        val eventIds = ids.joinToString(",")
        withContext(Dispatchers.IO) {
            // The result of this call is discarded, so callers only learn whether it threw.
            dataSource.personnelChangeResponse(eventIds)
        }
    }

    override suspend fun loadContacts(): List<ContactCategoryGroupMasterResponse> {
        // Only items is returned; the rest of the response object is dropped.
        return contactCategoriesApi.getContactCategoryGroups().items
    }

    /**
     * Expression body with an inferred return type, and no switch to Dispatchers.IO.
     */
    override suspend fun getReadableCalendars() = dataSource.getReadableCalendars()

    // Detail

    override suspend fun observeContactDetail(
        contactId: ContactId,
        pageNumber: PageNumber,
    ): Response<ContactThreadsResponse> {
        return contactsApi.getContactThreads(contactId.value, pageNumber.value)
    }

    override suspend fun observeContactThread(
        contactId: ContactId,
        threadId: ThreadId,
        pageNumber: PageNumber,
    ): Response<ContactThreadResponse> {
        // The thread id is sent as its toString() form rather than an unwrapped value.
        return contactsApi.observeContactThread(contactId.value, threadId.toString(), pageNumber.value)
    }

    // Actions

    override suspend fun updateContact() {
        // The preference removal runs on Dispatchers.IO; nothing is returned.
        withContext(Dispatchers.IO) { dataSource.removeReadableCalendarsSetting() }
    }

    override suspend fun createContact() {
        withContext(Dispatchers.IO) { dataSource.removeAppealLoadCalendarClosed() }
    }

    override suspend fun updateContactInput(input: ContactInputModel): Response<ContactDetailResponse> {
        // Sends a create request with isAnonymous fixed to false and importance fixed to NORMAL.
        // Attendees are flattened by buildAttendeeParams, and the raw response is returned
        // unhandled.
        return contactsApi.createContact(
            type = input.type,
            startDate = input.startDate,
            startTime = input.startTime,
            endDate = input.endDate,
            endTime = input.endTime,
            isAnonymous = false,
            importance = ContactImportance.NORMAL,
            title = input.title,
            location = input.location,
            memo = input.memo,
            categoryIds = input.categoryIds,
            attendees = buildAttendeeParams(input.internalAttendees, input.externalAttendees),
            attachmentIds = input.attachmentIds,
            draftId = input.draftId,
        )
    }

    override suspend fun editContact(input: ContactInputModel) {
        // An empty list is sent as a single empty parameter.
        val categoryIds = input.categoryIds
        val categoryParams = LinkedHashMap<String, String>()
        if (categoryIds.isEmpty()) {
            categoryParams["categoryIds"] = ""
        } else {
            // For ["x", "y"] this adds categoryIds[0]=x then categoryIds[1]=y; the LinkedHashMap
            // keeps that index order.
            categoryParams.putAll(categoryIds.mapIndexed { i, categoryId -> "categoryIds[$i]" to categoryId })
        }
        val attendeeParams = buildAttendeeParams(input.internalAttendees, input.externalAttendees)
        val attachmentIds = input.attachmentIds
        val attachmentParams = LinkedHashMap<String, String>()
        if (attachmentIds.isEmpty()) {
            // Attachments follow the same rule as categories: an empty list becomes one empty
            // attachmentIds entry, otherwise indexed keys are used.
            attachmentParams["attachmentIds"] = ""
        } else {
            attachmentParams.putAll(attachmentIds.mapIndexed { i, attachmentId -> "attachmentIds[$i]" to attachmentId })
        }
        // The arguments are positional, so their order must match updateContact's signature; the
        // two fixed values mirror updateContactInput's false and NORMAL.
        val response = contactsApi.updateContact(
            input.id,
            input.type,
            input.startDate,
            input.startTime,
            input.endDate,
            input.endTime,
            false,
            ContactImportance.NORMAL,
            input.title,
            input.location,
            input.memo,
            categoryParams,
            attendeeParams,
            attachmentParams,
        )
        // The response goes to the handler instead of being returned, so callers get Unit.
        ApiResponseHandler.handle(response)
    }

    /**
     * The keys are grouped as all internal userIds, then all external telvaViaIds, then all
     * external personIds. One external attendee's telvaViaId and personId share the same index. For
     * one internal and two external attendees the order is internalAttendees[0].userId,
     * externalAttendees[0].telvaViaId, externalAttendees[1].telvaViaId,
     * externalAttendees[0].personId, externalAttendees[1].personId. Empty lists give an empty map,
     * with no placeholder entry as categoryIds gets.
     */
    private fun buildAttendeeParams(
        internalAttendees: List<InternalAttendee>,
        externalAttendees: List<ObvaTec>,
    ): LinkedHashMap<String, String> {
        val internal = internalAttendees.mapIndexed { i, attendee ->
            "internalAttendees[$i].userId" to attendee.userId
        }
        val externalByTelvaViaId = externalAttendees.mapIndexed { i, attendee ->
            "externalAttendees[$i].telvaViaId" to attendee.telvaViaId
        }
        val externalByPersonId = externalAttendees.mapIndexed { i, attendee ->
            "externalAttendees[$i].personId" to attendee.personId
        }
        // The three putAll calls produce the grouped order, and keys are unique by construction,
        // so no entry is overwritten.
        val params = LinkedHashMap<String, String>()
        params.putAll(internal)
        params.putAll(externalByTelvaViaId)
        params.putAll(externalByPersonId)
        return params
    }

    override suspend fun syncContacts(draftId: ContactDraftId): Response<ContactCandidateResponse> {
        // Fetches the stored draft by its unwrapped id.
        return contactsApi.getContactDraft(draftId.value)
    }

    override suspend fun publishContactDraft(
        draftId: ContactDraftId,
        input: ContactDraftInputModel,
    ) {
        // Unlike editContact, list fields go to the API as plain lists, not indexed maps.
        val response = contactsApi.updateContactDraft(
            contactDraftId = draftId.value,
            type = input.type,
            startDateTime = input.startDateTime,
            endDateTime = input.endDateTime,
            externalAttendeesTelvaViaIds = input.obvaTecTelvaViaIds,
            internalAttendees = input.internalAttendeeUserIds,
            title = input.title,
            location = input.location,
            memo = input.memo,
            categoryIds = input.categoryIds,
            attachmentIds = input.attachmentIds,
        )
        ApiResponseHandler.handle(response)
    }

    override suspend fun searchContacts(
        type: ContactType,
        startDate: Date,
        endDate: Date,
        attendees: LinkedHashMap<String, String>,
    ): Response<ContactCandidateWithBusyPersonsResponse> {
        // The attendee map is forwarded unchanged to the uploader, which posts it with the type
        // and date range.
        return uploader.postAutoGeneratedContact(type, startDate, endDate, attendees)
    }

    override suspend fun searchInternalAttendeesByEmail(emails: List<String>): com.welrerio.domain.entity.InternalAttendeeCandidatesList {
        return contactsApi.searchInternalAttendeesByEmail(emails)
    }

    override fun cancelContactSync() {
        // After this write, hasPendingSync reads true. Before any write it falls back to its
        // default of false.
        userPreferences.preferences.putBoolean("KEY_HAS_APPEALED_CONTACT_MULTIPLE_ATTACHMENTS_PROMOTION", true)
    }

    override suspend fun saveContactDraft(draftInput: ContactDraftInputModel): Response<ContactCandidateResponse> {
        // Creates a new draft from the input and returns the raw response.
        return contactsApi.createContactDraft(
            type = draftInput.type,
            startDateTime = draftInput.startDateTime,
            endDateTime = draftInput.endDateTime,
            externalAttendeesTelvaViaIds = draftInput.obvaTecTelvaViaIds,
            internalAttendees = draftInput.internalAttendeeUserIds,
            title = draftInput.title,
            location = draftInput.location,
            memo = draftInput.memo,
            categoryIds = draftInput.categoryIds,
            attachmentIds = draftInput.attachmentIds,
        )
    }

    override suspend fun resendContactInvite(draftId: ContactDraftId) {
        // Deletes the draft with the given id and passes the response to the handler; nothing is
        // returned.
        val response = contactsApi.deleteContactDraft(draftId.value)
        ApiResponseHandler.handle(response)
    }

    override suspend fun updateContactSettings() {
        // Sets the local flag on Dispatchers.IO.
        withContext(Dispatchers.IO) { dataSource.setHaveEverLoadedCalendarToSelect() }
    }

    override suspend fun updateAppealLoadCalendarClosed() {
        withContext(Dispatchers.IO) { dataSource.setIsAppealLoadCalendarClosed() }
    }

    override suspend fun deleteContact(contactId: ContactId) {
        // Deletes the contact by unwrapped id; the outcome reaches callers only through the
        // handler.
        val response = contactsApi.deleteContact(contactId.value)
        ApiResponseHandler.handle(response)
    }

    override suspend fun getThreadList(contactId: ContactId, pageNumber: PageNumber) =
        contactsApi.getContactThreads(contactId.value, pageNumber.number)

    override suspend fun fetchContactHistory(): ContactHistory {
        // The local query runs on Dispatchers.IO and its result is returned as-is.
        return withContext(Dispatchers.IO) { dataSource.isAppealLoadCalendarClosedQuery() }
    }

    override suspend fun fetchContactInfo(): UserCheckResponse {
        return withContext(Dispatchers.IO) { telvaViaApi.hasShownFollowingCompanyListBalloonCoroutine() }
    }

    /**
     * Always checks page 1, the current time, false as the third argument and every ContactType,
     * so any contact on that page makes this true.
     */
    override suspend fun hasFollowingCompanies(): Boolean {
        // No API lists the followed companies themselves: the first page of their contacts is
        // read, and it is empty while the user follows none.
        return contactsApi.getFollowingCompanyContacts(1, Date(), false, ContactType.values()).items.isNotEmpty()
    }

    override suspend fun getContactStatus(): AlreadyContactUserCheckResponse {
        // Runs the telvaViaApi check on Dispatchers.IO.
        return withContext(Dispatchers.IO) { telvaViaApi.alreadyContactUserCheckCoroutine() }
    }

    override suspend fun getContactSettings(): List<RequestJob> {
        // Runs the local query on Dispatchers.IO.
        return withContext(Dispatchers.IO) { dataSource.everLoadedCalendarQuery() }
    }

    override suspend fun putHasShownFollowingBalloon() {
        // Runs the telvaViaApi call on Dispatchers.IO; its result is discarded.
        withContext(Dispatchers.IO) { telvaViaApi.putHasShownFollowingBalloonJob() }
    }

    override suspend fun clearContactCache(): Response<ContactDraftLimitationResponse> {
        // Only fetches the draft limitation from the API; no local state is touched here.
        return contactsApi.getContactDraftLimitation()
    }

    override fun hasPendingSync(): Boolean {
        // Reads the key that cancelContactSync writes; it returns false until that method has run.
        return userPreferences.preferences.getBoolean("KEY_HAS_APPEALED_CONTACT_MULTIPLE_ATTACHMENTS_PROMOTION", false)
    }

    override suspend fun findContactByToken(token: String): Response<ContactSearchTokensResponse> {
        // The token is passed straight to getContact.
        return contactsApi.getContact(token)
    }

    // Attachments

    override suspend fun uploadContactImage(
        bytes: ByteArray,
        name: String,
        mime: String,
    ): AttachmentCreateResponse {
        // Bytes, file name and MIME type go to the uploader as a temporary attachment, and the
        // creation response is returned.
        return uploader.postContactTempAttachment(bytes, name, mime)
    }

    override suspend fun deleteAttachment(
        contactId: ContactId,
        attachmentId: AttachmentId,
    ): ByteArray {
        // Downloads the attachment. The API call uses the caller's context, then bytes() is read
        // on Dispatchers.IO. Nothing is deleted here.
        contactsApi.getContactAttachment(contactId.value, attachmentId.value).let { result ->
            return withContext(Dispatchers.IO) { result.bytes() }
        }
    }

    override suspend fun importContactImage(uri: Uri): Result<Uri> {
        // Document-helper work on the Uri runs on Dispatchers.IO, and its Result is returned
        // unchanged.
        return withContext(Dispatchers.IO) { documentStore.fileNameContinuation(uri) }
    }

    override suspend fun exportContacts(uri: Uri): Any {
        // Non-document URIs return false at once, without any IO. Otherwise the helper's result is
        // returned, so the Any result is either false or that value.
        val isDocumentUri = DocumentsContract.isDocumentUri(documentStore.context, uri)

        if (!isDocumentUri) {
            return false
        }

        return withContext(Dispatchers.IO) { documentStore.isVirtualFileContinuation(uri) }
    }

    /**
     * Attendee entries with null values are dropped and the rest are stringified, e.g. {"a" to 1,
     * "b" to null} gives {"a" to "1"}. The whole request runs on Dispatchers.IO.
     */
    override suspend fun createContact(
        type: ContactType,
        startDate: ApiDate,
        startTime: ApiDate,
        attendees: Map<String, Any?>
    ): Any? = withContext(Dispatchers.IO) {
        // A call has no length of its own, so it ends when it starts.
        contactsApi.autoGenerateContact(
            type = type,
            startDate = startDate,
            startTime = startTime,
            endDate = startDate,
            endTime = startTime,
            attendeesQuery = attendees.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap(),
        )
    }
}
