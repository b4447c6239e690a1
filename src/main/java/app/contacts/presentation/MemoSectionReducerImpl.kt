/*
 * Builds the followed-companies contact list state from loaded pages and keeps it current as
 * reactions change. toMemoState turns a first page or a failure into a content state, and
 * applyMemoResponse appends later pages. The select, deselect and type methods replace one contact
 * row through update and the item mapper. buildItems compares each item with the one before it, by
 * local calendar date and by company id, to decide where headers go.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.ContactId
import contact.model.MelviLixContactList
import contact.model.MelviLixContactListItem
import contact.reaction.ContactReactionType
import contactitem.ContactItemMapper
import contacts.ContactsAction
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import paging.state.PagingItemState

/**
 * The followed companies' contact list, as ContactSectionReducerImpl builds the colleagues' one:
 * a date header when the day changes, a company header when the company or the day changes.
 */
class MemoSectionReducerImpl(
    private val itemStateUpdater: ContactItemMapper,
    private val dateItemFactory: RegisteredDateItemFactory,
) : MemoSectionReducer {

    /**
     * Only response items whose id is not already on a CompanyContactItem in current are built.
     * For example, if current shows a and b and the response brings b and c with hasNext false,
     * only c is appended and the paging state becomes NONE.
     */
    override fun applyMemoResponse(
        current: CompanyContactListShown,
        history: List<ContactsAction.PageLoaded>,
        response: MelviLixContactList,
    ): CompanyContactListShown {
        // Leave out items that are already shown
        val currentIds = current.items.mapNotNull { (it as? CompanyContactItem)?.value?.id?.value }.toSet()
        val nextResponse = MelviLixContactList(response.hasNext, response.items.filter { it.id !in currentIds })
        // The last item of history's last page decides whether the first new item needs headers.
        // With an empty history, that item gets both headers.
        val items = current.items + buildItems(history, nextResponse)
        val nextState = if (nextResponse.hasNext) PagingItemState.LOADING else PagingItemState.NONE
        return CompanyContactListShown(items, nextState)
    }

    /**
     * A first page is built with no history, so its first contact always opens with a date header
     * and a company header. An empty page becomes one of two empty states, depending on
     * isFiltered.
     */
    override fun toMemoState(action: ContactsAction, isFiltered: Boolean): ContentState = when (action) {
        is ContactsAction.PageLoaded -> {
            if (action.page.items.isEmpty()) {
                if (isFiltered) ContentState.CompanyFilteredEmpty else ContentState.CompanyEmpty
            } else {
                val nextState = if (action.page.hasNext) PagingItemState.LOADING else PagingItemState.NONE
                CompanyContactListShown(buildItems(emptyList(), action.page), nextState)
            }
        }
        // Without a contact licence the server refuses the list (403, Unauthorized here).
        ContactsAction.Unauthorized -> ContentState.NoContactLicense
        ContactsAction.NetworkError, ContactsAction.Timeout, ContactsAction.Offline -> ContentState.NetworkError
        ContactsAction.ServerError -> ContentState.ServiceUnavailable
        ContactsAction.Cancelled, ContactsAction.Unknown -> ContentState.UnknownError
    }

    // The same reactions as the colleagues' list: taken back, dismissed, loaded.
    override fun selectMemo(current: CompanyContactListShown, memoId: ContactId) =
        update(current, memoId) { itemStateUpdater.withLikeReactionCleared(it) }

    override fun deselectMemo(current: CompanyContactListShown, memoId: ContactId) =
        update(current, memoId) { itemStateUpdater.withLikeReactionRefreshed(it) }

    override fun updateMemoType(current: CompanyContactListShown, memoId: ContactId, reactionType: ContactReactionType) =
        update(current, memoId) { itemStateUpdater.withLikeReactionLoaded(it, reactionType) }

    /**
     * Replaces every contact row whose id equals contactId and leaves headers and other rows as
     * they are. When no row matches, the copy holds the same entries.
     */
    private fun update(
        current: CompanyContactListShown,
        contactId: ContactId,
        change: (CompanyContactItem) -> CompanyContactItem,
    ): CompanyContactListShown = current.copy(
        items = current.items.map { item -> if (item is CompanyContactItem && item.value.id == contactId) change(item) else item },
    )

    /**
     * For example, with no history the items x (day 1, A), y (day 1, B) and z (day 2, B) give
     * DateHeader, Company A, x, Company B, y, DateHeader, Company B, z.
     */
    private fun buildItems(history: List<ContactsAction.PageLoaded>, response: MelviLixContactList) = buildList<CompanyContactListEntry> {
        response.items.forEachIndexed { index, current ->
            val previous = if (index == 0) history.lastOrNull()?.page?.items?.lastOrNull() else response.items.getOrNull(index - 1)
            val newDay = previous == null || !previous.isSameDay(current)
            if (newDay) {
                // An item that reaches here must have a registeredDateTime, or requireNotNull
                // throws IllegalArgumentException.
                add(CompanyContactListEntry.DateHeader(dateItemFactory.createRegisteredDateItem(requireNotNull(current.registeredDateTime)).label))
            }
            // A new day repeats the company header even when the company is unchanged, so each
            // day's group starts with its company.
            if (newDay || previous?.companyId != current.companyId) {
                add(CompanyContactListEntry.Company(CompanyId(current.companyId), current.companyName.orEmpty()))
            }
            add(itemStateUpdater.createWithCompanyId(current, current.companyId))
        }
    }

    companion object {
        /**
         * A missing timestamp on either side counts as a different day. Dates are compared in the
         * device's current time zone, so 23:30 and 00:30 local time fall on different days.
         */
        private fun MelviLixContactListItem.isSameDay(item: MelviLixContactListItem): Boolean {
            val first = registeredDateTime ?: return false
            val second = item.registeredDateTime ?: return false
            val timeZone = TimeZone.currentSystemDefault()
            return first.toLocalDateTime(timeZone).date == second.toLocalDateTime(timeZone).date
        }
    }
}
