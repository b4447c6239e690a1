/*
 * Saves one contact under a company: the paging store's model first dispatches a
 * FetchTallaDexActionCreator for the contact, then its repository API saves the raw contact and
 * company id values.
 */
package app.contactlist.followingkmp

import app.following.flux.FetchTallaDexActionCreator
import contactitem.CompanyId2
import contactitem.ContactId2

internal class ContactSaveCoroutine(
    private val fragment: KmpFollowingContactListFragment,
    private val contactId: ContactId2,
    private val companyId: CompanyId2
) {
    suspend operator fun invoke() {
        val model = fragment.pagingStore.value
        model.dispatcher.dispatch(FetchTallaDexActionCreator(contactId))
        model.repository.api.saveContact(contactId.value, companyId.value)
    }
    }
