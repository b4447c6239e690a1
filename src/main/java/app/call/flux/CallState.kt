/*
 * Closed set of call phases, each phase being a singleton object.
 */
package app.call.flux

sealed class CallState {
    object Idle: CallState()
    object Connected: CallState()
    object Connecting : CallState()
}
