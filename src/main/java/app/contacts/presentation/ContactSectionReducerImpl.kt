/*
 * Builds and updates the colleague contact list. toState maps a contacts event to a content state
 * and builds entries from the first page; applyResponse then appends later pages to the shown
 * list, skipping contacts already present. buildItems places date headers, owner headers and
 * contact items in order, and the three single-item methods rewrite only the matching contact
 * through ContactItemMapper. The paging state is LOADING while the server reports more pages and
 * NONE otherwise.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.ContactItem
import contacts.ContactsEvent
import contact.model.ContactList
import contact.model.ContactListItem
import contact.reaction.ContactReactionType
import com.welrerio.domain.entity.ContactId
import contactitem.ContactItemMapper
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import paging.state.PagingItemState

/**
 * contactItemFactory produces the owner header entries, not the contact rows; contact rows are
 * created and rewritten by itemStateUpdater.
 */
class ContactSectionReducerImpl(
    private val itemStateUpdater: ContactItemMapper,
    private val dateItemFactory: RegisteredDateItemFactory,
    private val contactItemFactory: OwnerHeaderMapper,
) : ContactSectionReducer {

    override fun applyResponse(
        currentViewProperty: ColleagueContactListShown,
        history: List<ContactsEvent.PageLoaded>,
        response: ContactList,
    ): ColleagueContactListShown {
        // Leave out items that are already shown
        val currentIds = currentViewProperty.items.mapNotNull { (it as? ContactItem)?.value?.id?.value }.toSet()
        // Only ContactItem entries supply ids, so headers are ignored. For example, with contacts
        // a and b shown and a response of b and c, only c is kept.
        val newIds = response.items.filter { it.id !in currentIds }
        // hasNext comes from the response, so the paging state follows the server even when every
        // item in the page was already shown.
        val nextResponse = ContactList(response.hasNext, newIds)
        val items = buildList<ContactListEntry> {
            addAll(currentViewProperty.items)
            // Passing history lets the first new item be compared with the last item of the most
            // recent earlier page, so no date or owner header is repeated across the page
            // boundary.
            addAll(buildItems(history, nextResponse))
        }
        val nextState = if (nextResponse.hasNext) PagingItemState.LOADING else PagingItemState.NONE
        return ColleagueContactListShown(items, nextState)
    }

    override fun toState(response: ContactsEvent, isFiltered: Boolean): ContentState = when (response) {
        is ContactsEvent.PageLoaded -> {
            // An empty first page yields an empty state, and the filter flag picks which empty
            // variant is shown.
            if (response.page.items.isEmpty()) {
                if (isFiltered) ContentState.ColleagueFilteredEmpty else ContentState.ColleagueEmpty
            } else {
                // With an empty history the first contact has no predecessor, so it always starts
                // with both a date header and an owner header.
                val items = buildItems(emptyList(), response.page)
                val nextState = if (response.page.hasNext) PagingItemState.LOADING else PagingItemState.NONE
                ColleagueContactListShown(items, nextState)
            }
        }
        // Without a contact licence the server refuses the list (403, Unauthorized here).
        ContactsEvent.Unauthorized -> ContentState.NoContactLicense
        ContactsEvent.NetworkError, ContactsEvent.Timeout, ContactsEvent.Offline -> ContentState.NetworkError
        ContactsEvent.ServerError -> ContentState.ServiceUnavailable
        // Cancelled and Unknown lead to the same UnknownError state.
        ContactsEvent.Cancelled, ContactsEvent.Unknown -> ContentState.UnknownError
    }

    override fun selectItem(current: ColleagueContactListShown, contactId: ContactId): ColleagueContactListShown {
        val items = current.items.map { item ->
            if (item is ContactItem && item.value.id == contactId) {
                // Only the contact with the matching id is replaced; headers and other contacts
                // pass through unchanged, and an unknown id leaves the contents as they were.
                itemStateUpdater.withOwnerInfoCleared(item)
            } else {
                item
            }
        }
        return current.copy(items = items)
    }

    override fun deselectItem(current: ColleagueContactListShown, contactId: ContactId): ColleagueContactListShown {
        val items = current.items.map { item ->
            if (item is ContactItem && item.value.id == contactId) {
                // Same matching rule as selectItem, but the entry is rebuilt through
                // withOwnerInfoRefreshed.
                itemStateUpdater.withOwnerInfoRefreshed(item)
            } else {
                item
            }
        }
        return current.copy(items = items)
    }

    override fun updateItemType(
        current: ColleagueContactListShown,
        contactId: ContactId,
        reactionType: ContactReactionType,
    ): ColleagueContactListShown {
        val items = current.items.map { item ->
            if (item is ContactItem && item.value.id == contactId) {
                // The matching contact is rebuilt with the given reaction type; all other entries
                // are kept as they are.
                itemStateUpdater.withOwnerInfoLoaded(item, reactionType)
            } else {
                item
            }
        }
        return current.copy(items = items)
    }

    // A date header is added when the day changes, an owner header when the owner or the day changes
    private fun buildItems(history: List<ContactsEvent.PageLoaded>, response: ContactList) = buildList<ContactListEntry> {
        response.items.forEachIndexed { index, current ->
            val previous = if (index == 0) {
                // For the first item of a page, the predecessor is the last item of the most
                // recent history page; with no history it is null and both headers are added.
                history.lastOrNull()?.page?.items?.lastOrNull()
            } else {
                response.items.getOrNull(index - 1)
            }
            val shouldAddDateHeader = previous == null || previous.isSameDay(current).not()
            // Example: two contacts on the same day owned by A and then B give one date header and
            // two owner headers, while a change of day always adds both headers.
            val shouldAddHeader = previous == null || previous.owner.id != current.owner.id || previous.isSameDay(current).not()

            if (shouldAddDateHeader) {
                // A null registeredDateTime makes isSameDay return false, so such a contact always
                // reaches this call and requireNotNull throws IllegalArgumentException.
                add(dateItemFactory.createRegisteredDateItem(requireNotNull(current.registeredDateTime)))
            }
            if (shouldAddHeader) {
                add(contactItemFactory.map(current.owner))
            }
            add(itemStateUpdater.createFromModel(current))
        }
    }

    companion object {
        private fun ContactListItem.isSameDay(item: ContactListItem): Boolean {
            // A missing time on either side counts as a different day.
            val firstRegisteredDateTime = registeredDateTime ?: return false
            val secondRegisteredDateTime = item.registeredDateTime ?: return false
            // Days are compared in the device's current default zone, so instants at 23:00 and
            // 01:00 UTC may fall on one day or on two, depending on that zone.
            val timeZone = TimeZone.currentSystemDefault()
            val first = firstRegisteredDateTime.toLocalDateTime(timeZone).date
            val second = secondRegisteredDateTime.toLocalDateTime(timeZone).date
            return first == second
        }
    }
}
