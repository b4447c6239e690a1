/*
 * Contact-list states: every payload-free object sits under ContactsError, and Success holds the
 * list of PersonContact.
 */
package app.state

import com.welrerio.domain.entity.PersonContact

sealed interface ContactsState {
    /**
     * Also covers idle, loading and retry, so this branch plus Success makes a when exhaustive.
     */
    sealed interface ContactsError : ContactsState

    object ContactsIdle : ContactsError
    object ContactsLoading : ContactsError
    object ContactsEmpty : ContactsError
    object ContactsNotFound : ContactsError
    object ContactsTimeout : ContactsError
    object ContactsDenied : ContactsError
    object ContactsOffline : ContactsError
    object ContactsCanceled : ContactsError
    object ContactsRetry : ContactsError

    data class Success(val contacts: List<PersonContact>) : ContactsState
}
