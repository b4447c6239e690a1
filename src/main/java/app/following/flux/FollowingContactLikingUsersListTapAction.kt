/*
 * Store action that carries the ContactId whose liking-users list was tapped.
 */
package app.following.flux

import app.store.Action
import com.welrerio.domain.entity.ContactId

data class FollowingContactLikingUsersListTapAction(val contactId: ContactId) : Action
