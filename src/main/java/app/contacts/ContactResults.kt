/*
 * Result types for the contact remote calls, one sealed class per call. Each has a Success case
 * carrying the parsed payload, or nothing for the log send, plus data objects naming failure
 * kinds. Because the types are sealed, a when over a result needs no else branch. The set of
 * failures differs from call to call.
 */
package app.contacts

import com.welrerio.domain.entity.Contact
import contact.model.ContactDraftList
import contact.model.ContactList
import contact.model.MelviLixContactList

/** What [ContactRemoteDataSource.getContact] answers: the contact, or why it could not be read. */
sealed class ContactResult {
    /**
     * Holds the contact that was read; every other case carries no data.
     */
    data class Success(val contact: Contact) : ContactResult()
    data object Network : ContactResult()
    data object Forbidden : ContactResult()
    data object RequiredParameterMissing : ContactResult()
    /**
     * RequiredParameterMissing and InvalidId exist only in ContactResult.
     */
    data object InvalidId : ContactResult()
    data object Gone : ContactResult()
    data object ServerError : ContactResult()
    data object Unknown : ContactResult()
}

/** What [ContactRemoteDataSource.searchContacts] answers. */
sealed class ContactsSearchResult {
    /**
     * Holds one ContactList for the search. ContactsSearchResult has BadRequest, which
     * ContactResult lacks.
     */
    data class Success(val contactList: ContactList) : ContactsSearchResult()
    data object Network : ContactsSearchResult()
    data object BadRequest : ContactsSearchResult()
    data object Forbidden : ContactsSearchResult()
    data object Gone : ContactsSearchResult()
    data object ServerError : ContactsSearchResult()
    data object Unknown : ContactsSearchResult()
}

/** What [ContactRemoteDataSource.getMelviLixContacts] answers: one page of the company contacts. */
sealed class MelviLixContactsResult {
    data class Success(val contactList: MelviLixContactList) : MelviLixContactsResult()
    data object Network : MelviLixContactsResult()
    data object BadRequest : MelviLixContactsResult()
    data object Forbidden : MelviLixContactsResult()
    /**
     * Only the two paged lists and the log send have a NotFound case; single reads, search and
     * drafts do not.
     */
    data object NotFound : MelviLixContactsResult()
    data object Gone : MelviLixContactsResult()
    data object ServerError : MelviLixContactsResult()
    data object Unknown : MelviLixContactsResult()
}

/** What [ContactRemoteDataSource.getFollowingContacts] answers: one page of the followed colleagues' contacts. */
sealed class FollowingContactsResult {
    /**
     * Uses the same ContactList type as search. MelviLixContactsResult uses its own
     * MelviLixContactList instead.
     */
    data class Success(val contactList: ContactList) : FollowingContactsResult()
    data object Network : FollowingContactsResult()
    data object BadRequest : FollowingContactsResult()
    data object Forbidden : FollowingContactsResult()
    data object NotFound : FollowingContactsResult()
    data object Gone : FollowingContactsResult()
    data object ServerError : FollowingContactsResult()
    data object Unknown : FollowingContactsResult()
}

/** What [ContactRemoteDataSource.getContactDrafts] answers. */
sealed class ContactDraftsResult {
    data class Success(val contactDraftList: ContactDraftList) : ContactDraftsResult()
    /**
     * Unlike every other result here, ContactDraftsResult has neither Gone nor ServerError.
     */
    data object Network : ContactDraftsResult()
    data object Forbidden : ContactDraftsResult()
    data object Unknown : ContactDraftsResult()
}

/** What [ContactRemoteDataSource.sendContactLog] answers. */
sealed class ContactLogResult {
    /**
     * Success is an object here because a sent log returns no data.
     */
    data object Success : ContactLogResult()
    data object Network : ContactLogResult()
    data object BadRequest : ContactLogResult()
    data object NotFound : ContactLogResult()
    data object Gone : ContactLogResult()
    data object ServerError : ContactLogResult()
    data object Unknown : ContactLogResult()
}
