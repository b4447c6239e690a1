/*
 * Declares the state changes for the colleague contact list: turning a loaded page or a failure
 * event into a content state, appending further pages to a shown list, and changing a single
 * contact entry found by its id.
 */
package app.contacts.presentation

import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown
import contacts.ContactsEvent
import contact.model.ContactList
import contact.reaction.ContactReactionType
import com.welrerio.domain.entity.ContactId

interface ContactSectionReducer {
    /**
     * history holds the pages loaded before this response, which the implementation reads to
     * decide the headers for the first new entry.
     */
    fun applyResponse(
        currentViewProperty: ColleagueContactListShown,
        history: List<ContactsEvent.PageLoaded>,
        response: ContactList,
    ): ColleagueContactListShown

    fun toState(response: ContactsEvent, isFiltered: Boolean): ContentState
    fun selectItem(current: ColleagueContactListShown, contactId: ContactId): ColleagueContactListShown
    fun deselectItem(current: ColleagueContactListShown, contactId: ContactId): ColleagueContactListShown
    fun updateItemType(
        current: ColleagueContactListShown,
        contactId: ContactId,
        reactionType: ContactReactionType,
    ): ColleagueContactListShown
}
