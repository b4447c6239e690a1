package app.attendees.response

import contact.model.ContactList

/**
 * The result of fetching one page of the attended-contact list: the page, or why there is none.
 */
sealed class AttendedResponse {
    data class Loaded(val contacts: ContactList) : AttendedResponse() {
        /** The same page, under the name the list store reads it by. */
        val contactList: ContactList get() = contacts
    }

    /** No signed-in user summary is stored, so nothing was asked for. */
    data object Missing : AttendedResponse()

    data object NoContactLicense : AttendedResponse()

    data object ServiceUnavailable : AttendedResponse()

    data object Network : AttendedResponse()

    data object CommonApi : AttendedResponse()
}
