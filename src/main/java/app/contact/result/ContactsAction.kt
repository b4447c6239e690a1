/*
 * Outcome of loading a MelviLixContactList. Each failure is a data-less object, so callers branch
 * on the type alone, and a when over it must cover every case.
 */
package app.contact.result

import contact.model.MelviLixContactList

sealed class ContactsAction {
    data class Success(val contactList: MelviLixContactList) : ContactsAction()

    data object Unexpected : ContactsAction()
    data object NetworkError : ContactsAction()
    data object BadRequest : ContactsAction()
    data object Forbidden : ContactsAction()
    data object NotFound : ContactsAction()
    data object ServiceUnavailable : ContactsAction()
    data object InternalServerError : ContactsAction()
}
