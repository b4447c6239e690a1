package voice

import android.content.Context
import com.twilio.voice.Call
import com.twilio.voice.CallInvite

class CallManager(val context: Context) {

    val state = SingleEventLiveData<CallServiceState>()

    /**
     * Zero means no connection time is recorded; reset restores it.
     */
    var connectedAtMillis: Long = 0

    var call: Call? = null

    var invite: CallInvite? = null

    /**
     * Disconnected is published first. Each handle is nulled after use, so a repeated reset
     * neither rejects nor disconnects twice.
     */
    fun reset() {
        state.l(CallServiceState.Disconnected)
        connectedAtMillis = 0
        invite?.let {
            it.reject(context)
            invite = null
        }
        call?.let {
            it.disconnect()
            call = null
        }
    }
}
