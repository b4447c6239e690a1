package app.contactmessage

import com.welrerio.domain.entity.ContactMessageUser

/**
 * Taps on a colleague picked for the message being written (the colleague row of the message
 * input form).
 */
interface ContactMessageUserListener {
    /** The row's remove button: the colleague is taken off the message. */
    fun onContactMessageUserRemoveClick(contactMessageUser: ContactMessageUser)
}
