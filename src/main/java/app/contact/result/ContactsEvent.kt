package app.contact.result

import contact.model.ContactList as ContactList2

/**
 * Has the same cases as ContactsAction, but Success carries contact.model.ContactList, imported
 * under the alias ContactList2.
 */
sealed class ContactsEvent {
    data class Success(val contactList: ContactList2) : ContactsEvent()

    data object Unexpected : ContactsEvent()
    data object NetworkError : ContactsEvent()
    data object BadRequest : ContactsEvent()
    data object Forbidden : ContactsEvent()
    data object NotFound : ContactsEvent()
    data object ServiceUnavailable : ContactsEvent()
    data object InternalServerError : ContactsEvent()
}
