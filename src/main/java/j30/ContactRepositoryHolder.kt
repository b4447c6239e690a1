package j30

import app.repository.ContactRepository

/**
 * Hands the contact repository to the daily following-contact list's fetcher.
 */
class ContactRepositoryHolder(val repository: ContactRepository)
