/*
 * Backs the attended contact list's ContactApi with three stores: the remote contact data source
 * for contact pages and drafts, the local store for the list's filters, and shared preferences for
 * the tool tip flag. The search and draft calls suspend on the remote source and turn each of its
 * result kinds into the response type the list reads. The filter calls go straight to the local
 * store. The tool tip flag is read by fetchBadges and set by fetchContactSummary. The remaining
 * calls throw UnsupportedOperationException.
 */
package app.network.api

import android.content.SharedPreferences
import app.attendees.response.AttendedResponse
import app.attendees.response.DraftResponse
import app.auth.PageNumber
import app.auth.UserId
import app.contacts.ContactDraftsResult
import app.contacts.ContactRemoteDataSource
import app.contacts.ContactsSearchResult
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ContactDraftList
import com.welrerio.domain.entity.ContactDraftListItem
import com.welrerio.domain.entity.ContactDraftListItemObvaTec
import contactfilter.AttendedContactFilter
import contactfilter.ContactsLocalDataSource
import contactfilter.FollowingContactFilter
import java.time.OffsetDateTime
import java.util.Date

/**
 * The contact API of the attended contact list (ContactListUseCase): its pages and drafts from the
 * server (ContactRemoteDataSource), its filter from the local filter store, and its tool tip's
 * flag from the preferences. The other calls have no caller that reaches the server here.
 */
class ContactApiClient(
    private val dataSource: ContactRemoteDataSource,
    private val localDataSource: ContactsLocalDataSource,
    private val preferences: SharedPreferences,
) : ContactApi {

    /** [forceRefresh] is the memo-only flag, [conditions] the types, [tags] the owners, [owners] the attendees. */
    override suspend fun fetchFilteredContacts(
        page: PageNumber,
        forceRefresh: Boolean?,
        conditions: List<*>,
        tags: List<*>?,
        owners: List<*>?,
    ): Any? = when (val result = dataSource.searchContacts(
        page,
        forceRefresh,
        conditions.map { ContactType.valueOf(it.toString()) },
        owners?.map { (it as UserId).value },
        tags?.map { (it as UserId).value },
    )) {
        is ContactsSearchResult.Success -> AttendedResponse.Loaded(result.contactList)
        // Failures are folded into fewer kinds. Forbidden means the user has no contact license.
        // ServerError and Gone both become ServiceUnavailable. Any other kind not named here
        // becomes CommonApi. Before the request is sent, each condition's text must name a
        // ContactType, or valueOf throws IllegalArgumentException.
        ContactsSearchResult.Network -> AttendedResponse.Network
        ContactsSearchResult.Forbidden -> AttendedResponse.NoContactLicense
        ContactsSearchResult.ServerError, ContactsSearchResult.Gone -> AttendedResponse.ServiceUnavailable
        else -> AttendedResponse.CommonApi
    }

    /**
     * Each draft item is converted field by field. If one item has an unknown type name or an
     * unparsable modified time, the exception leaves the whole call instead of becoming
     * Unexpected.
     */
    override suspend fun fetchDraftResponse(): DraftResponse = when (val result = dataSource.getContactDrafts()) {
        is ContactDraftsResult.Success -> DraftResponse.Success(ContactDraftList(result.contactDraftList.items.map {
            // The type is matched by enum name. The modified time is text with a zone offset: it
            // is parsed as an OffsetDateTime and turned into a Date at the same instant.
            ContactDraftListItem(
                it.id,
                ContactType.valueOf(it.type.name),
                it.externalAttendees.map { a -> ContactDraftListItemObvaTec(a.companyName, a.lastName, a.firstName) },
                it.caption,
                Date.from(OffsetDateTime.parse(it.lastModifiedDateTime).toInstant()),
                it.hasAttachment,
            )
        }))
        // Only network and forbidden failures keep their own kind; every other result becomes
        // Unexpected.
        ContactDraftsResult.Network -> DraftResponse.NetworkError
        ContactDraftsResult.Forbidden -> DraftResponse.Forbidden
        else -> DraftResponse.Unexpected
    }

    /**
     * The attended filter is read from and written to the local store only; no server request is
     * made.
     */
    override suspend fun getFilter(): AttendedContactFilter = localDataSource.getAttendedContactFilter()

    override suspend fun saveFilter(filter: AttendedContactFilter) = localDataSource.storeAttendedContactFilter(filter)

    /**
     * Like the attended filter, both of these filters come from the local store without a server
     * request.
     */
    override suspend fun fetchCategories(): FollowingContactFilter = localDataSource.getTallaDexContactFilter()

    override suspend fun fetchStatus(): FollowingContactFilter = localDataSource.getFollowingCompanyContactFilter()

    /**
     * A missing key reads as false, so this returns true, and the tip shows, until
     * fetchContactSummary has stored the flag.
     */
    override suspend fun fetchBadges(): Boolean = !preferences.getBoolean(KEY_TOOL_TIP_SHOWN, false)

    override suspend fun fetchNotices(): Boolean = false

    /**
     * Marks the tip as shown. The write through apply is asynchronous, and the call returns Unit.
     * From then on fetchBadges returns false.
     */
    override suspend fun fetchContactSummary(): Any? = preferences.edit().putBoolean(KEY_TOOL_TIP_SHOWN, true).apply()

    override suspend fun fetchContactDetail(): Any? = Unit

    override suspend fun fetchContacts(page: PageNumber, forceRefresh: Boolean, conditions: List<*>): Any? = unsupported()
    override suspend fun refreshContacts(): Any? = unsupported()
    override suspend fun fetchContactCount(): Any? = unsupported()
    override suspend fun reloadContacts(): Any? = unsupported()
    override suspend fun fetchContactById(contactId: String): Any? = unsupported()
    override suspend fun fetchContactDetail(contactId: String): Any? = unsupported()
    override suspend fun fetchAttendedContacts(filter: AttendedContactFilter): Any? = unsupported()
    override suspend fun fetchFilterOptions(): Any? = unsupported()
    override suspend fun fetchSortOptions(): Any? = unsupported()
    override suspend fun fetchFollowingContacts(filter: FollowingContactFilter): Any? = unsupported()
    override suspend fun fetchDisplaySettings(): Any? = unsupported()
    override suspend fun countFollowingContacts(filter: FollowingContactFilter): Any? = unsupported()
    override suspend fun searchContacts(keyword: String, category: String): Any? = unsupported()
    override suspend fun fetchNextContacts(page: PageNumber, forceRefresh: Boolean, conditions: List<*>): Any? = unsupported()
    override suspend fun clearContactCache(): Any? = unsupported()
    override suspend fun fetchContact(contactId: String): app.contact.result.ContactResult = unsupported()

    private fun unsupported(): Nothing = throw UnsupportedOperationException("no caller in the build reaches this call")

    companion object {
        // Renaming this key would drop the stored flag, so every user would see the tool tip
        // again.
        const val KEY_TOOL_TIP_SHOWN = "key.contact.list.tool.tip.shown"
    }
}
