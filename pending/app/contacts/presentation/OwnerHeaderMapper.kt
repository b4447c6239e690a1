package app.contacts.presentation

import contact.model.ContactListItemOwner

/**
 * Builds the header row for a contact owner in the colleague list.
 */
interface OwnerHeaderMapper {
    fun map(owner: ContactListItemOwner): FollowingTabViewProperty.ContentState.ColleagueContactListShown.ContactListEntry.OwnerHeader
}
