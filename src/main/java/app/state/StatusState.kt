/*
 * Status states without payload; StatusReady is the only member outside StatusError, which also
 * holds idle and loading.
 */
package app.state

sealed interface StatusState {
    sealed interface StatusError : StatusState

    object StatusIdle : StatusError
    object StatusLoading : StatusError
    object StatusReady : StatusState
    object StatusEmpty : StatusError
    object StatusTimeout : StatusError
    object StatusOffline : StatusError
    object StatusDenied : StatusError
    object StatusCanceled : StatusError
}
