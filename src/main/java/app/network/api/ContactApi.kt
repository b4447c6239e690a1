package app.network.api

import app.auth.PageNumber
import contactfilter.AttendedContactFilter
import contactfilter.FollowingContactFilter

/**
 * Every method returns Any?, so callers must cast each result and handle null themselves.
 */
interface ContactApi {
    /**
     * The conditions list is untyped, so its element types are not checked at compile time.
     */
    suspend fun fetchContacts(page: PageNumber, forceRefresh: Boolean, conditions: List<*>): Any?

    suspend fun refreshContacts(): Any?

    suspend fun fetchContactCount(): Any?

    suspend fun reloadContacts(): Any?

    suspend fun fetchContactById(contactId: String): Any?

    suspend fun fetchContactDetail(contactId: String): Any?

    suspend fun fetchFilteredContacts(
        page: PageNumber,
        forceRefresh: Boolean?,
        conditions: List<*>,
        tags: List<*>?,
        owners: List<*>?,
    ): Any?

    suspend fun fetchAttendedContacts(filter: AttendedContactFilter): Any?

    suspend fun fetchFilterOptions(): Any?

    suspend fun fetchSortOptions(): Any?

    suspend fun fetchFollowingContacts(filter: FollowingContactFilter): Any?

    suspend fun fetchDisplaySettings(): Any?

    suspend fun countFollowingContacts(filter: FollowingContactFilter): Any?

    suspend fun searchContacts(keyword: String, category: String): Any?

    suspend fun fetchNextContacts(page: PageNumber, forceRefresh: Boolean, conditions: List<*>): Any?

    suspend fun fetchContactSummary(): Any?

    suspend fun clearContactCache(): Any?

    /** Whether the attended list's tool tip is still to be shown: by its badge flag ... */
    suspend fun fetchBadges(): Boolean

    /** ... or by its notice flag. */
    suspend fun fetchNotices(): Boolean

    /** Stores that the tool tip was shown (with [fetchContactSummary]). */
    suspend fun fetchContactDetail(): Any?

    /** The following tab's stored filter for colleagues. */
    suspend fun fetchCategories(): FollowingContactFilter

    /** The following tab's stored filter for companies. */
    suspend fun fetchStatus(): FollowingContactFilter

    /** The attended list's stored filter, which its filter sheet opens with. */
    suspend fun getFilter(): AttendedContactFilter

    /** Stores the filter that the attended list's filter sheet applied. */
    suspend fun saveFilter(filter: AttendedContactFilter)

    /** The user's contact drafts, shown above the attended list. */
    suspend fun fetchDraftResponse(): app.attendees.response.DraftResponse

    /** The contact a thread message mentions. */
    suspend fun fetchContact(contactId: String): app.contact.result.ContactResult
}
