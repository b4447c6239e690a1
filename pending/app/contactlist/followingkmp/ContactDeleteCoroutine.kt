/*
 * Deletes one contact: the sort order store's value, cast to ContactDeleteUseCase, first
 * dispatches a ContactDeleteRequest for the id, then its repository API deletes the id's raw
 * value.
 */
package app.contactlist.followingkmp

import app.following.flux.ContactDeleteRequest
import app.following.flux.ContactDeleteUseCase
import contactitem.ContactId2

internal class ContactDeleteCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val contactId: ContactId2
) {
    suspend operator fun invoke() {
        val model = fragment.sortOrderStore.value as ContactDeleteUseCase
        model.dispatcher.dispatch(ContactDeleteRequest(contactId))
        model.repository.api.deleteContact(contactId.value)
    }
    }
