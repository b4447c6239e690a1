package contacts

import contact.model.MelviLixContactList

/**
 * The result of loading one page of the followed companies' contact list: the page, or why it
 * failed.
 */
sealed class ContactsAction {
    data class PageLoaded(val page: MelviLixContactList) : ContactsAction()
    data object NetworkError : ContactsAction()
    data object Timeout : ContactsAction()
    data object Unauthorized : ContactsAction()
    data object ServerError : ContactsAction()
    data object Cancelled : ContactsAction()
    data object Offline : ContactsAction()
    data object Unknown : ContactsAction()
}
