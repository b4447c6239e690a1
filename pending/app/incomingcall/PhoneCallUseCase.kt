package app.incomingcall

import app.repository.ContactRepository

/**
 * Holds the ContactRepository the presenter uses to register incoming-call contacts.
 */
class PhoneCallUseCase(val contactRepository: ContactRepository)
