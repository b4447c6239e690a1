package app.contactmessage.state

import com.welrerio.domain.entity.ContactMessageThread

/**
 * One thread of a contact's message list, as the list state holds it.
 */
data class Tracker(val thread: ContactMessageThread)
