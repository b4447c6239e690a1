/*
 * List outcome states with no payload: ListSuccess is the only member outside ListError, which
 * holds all ten other objects.
 */
package app.state

sealed interface ListState {
    sealed interface ListError : ListState

    object ListIdle : ListError
    object ListLoading : ListError
    object ListEmpty : ListError
    object ListNotFound : ListError
    object ListTimeout : ListError
    object ListOffline : ListError
    object ListDenied : ListError
    object ListCanceled : ListError
    object ListServerFailure : ListError
    object ListInvalidId : ListError

    object ListSuccess : ListState
}
