/*
 * Loads a user: the sync store's value, cast to CompanyNewsOptions, sends a CardAction for the id
 * on its dispatcher, then a UserLoadRequest with null on its separate event dispatcher.
 */
package app.contactlist.followingkmp

import app.auth.UserId2
import app.following.event.UserLoadRequest
import app.following.flux.CardAction
import app.following.flux.CompanyNewsOptions

internal class UserLoadCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val userId: UserId2
) {
    suspend operator fun invoke() {
        val deps = fragment.syncStore.value as CompanyNewsOptions
        deps.dispatcher.dispatch(CardAction(userId))
        deps.eventDispatcher.dispatch(UserLoadRequest(null))
    }
    }
