package app.message.contact

import personcontact.list.PersonContactListItemViewProperty
import persondetail.contactlist.ui.PersonContactListAdapter

/**
 * Zero-argument callback of the person contact list rows; [kind] selects what [owner] and
 * [argument] are cast to.
 */
class ContactListActionLambda(val owner: Any, val kind: Int, val argument: Any) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            // The message thread count of a row: the contact's threads are on its detail screen.
            2 -> (owner as PersonContactListAdapter).listener
                .navigateAction((argument as PersonContactListItemViewProperty).personContact.id)
        }
    }
}
