package contacts

import contact.model.ContactList

/**
 * The result of loading one page of the colleagues' contact list: the page, or why it failed.
 */
sealed class ContactsEvent {
    data class PageLoaded(val page: ContactList) : ContactsEvent()
    data object NetworkError : ContactsEvent()
    data object Timeout : ContactsEvent()
    data object Unauthorized : ContactsEvent()
    data object ServerError : ContactsEvent()
    data object Cancelled : ContactsEvent()
    data object Offline : ContactsEvent()
    data object Unknown : ContactsEvent()
}
