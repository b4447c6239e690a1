/*
 * Lists the call states that CallListener and CallManager publish. Only Connected carries data:
 * the peer it connected to.
 */
package voice

sealed class CallServiceState {
    object Ringing : CallServiceState()

    data class Connected(val peerUser: CallNotificationInfo) : CallServiceState()

    object Reconnecting : CallServiceState()

    object Reconnected : CallServiceState()

    object Disconnected : CallServiceState()

    object Failed : CallServiceState()
}
