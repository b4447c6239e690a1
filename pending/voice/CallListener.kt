package voice

import android.os.SystemClock
import com.twilio.voice.Call
import com.twilio.voice.CallException

class CallListener(
    val session: CallManager,
    val peer: CallNotificationInfo
) : Call.Listener {

    /**
     * Exception details are dropped in every callback; observers only receive the resulting state.
     */
    override fun onConnectFailure(call: Call, callException: CallException) {
        session.state.l(CallServiceState.Failed)
    }

    override fun onConnected(call: Call) {
        // Stored before Connected is published, so observers reacting to it read the new time.
        // Elapsed realtime is unaffected by wall-clock changes.
        session.connectedAtMillis = SystemClock.elapsedRealtime()
        session.state.l(CallServiceState.Connected(peer))
    }

    override fun onDisconnected(call: Call, callException: CallException?) {
        session.state.l(CallServiceState.Disconnected)
    }

    override fun onReconnected(call: Call) {
        session.state.l(CallServiceState.Reconnected)
    }

    override fun onReconnecting(call: Call, callException: CallException) {
        session.state.l(CallServiceState.Reconnecting)
    }

    override fun onRinging(call: Call) {
        session.state.l(CallServiceState.Ringing)
    }
}
