package app.contacts.ui

import com.welrerio.domain.entity.MelviLixContactListItem

/** A contact row of the contact list: the contact it shows and the list's [listener]. */
class ContactItem(
    private val contact: MelviLixContactListItem,
    val listener: ContactListListener?,
) {
    fun contact(): MelviLixContactListItem = contact
}
