package app.following.flux

import app.store.Action
import contactitem.ContactId2

/**
 * Dispatched with the contact id whose liking users list was tapped.
 */
data class FollowingContactLikingUsersListTapAction(val contactId: ContactId2) : Action
