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
        tags: List<*>,
        owners: List<*>,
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
}
