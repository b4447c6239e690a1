// Stand-in for the Twilio Voice Android SDK's Call and CallInvite (see Voice.kt): a call here only keeps its
// mute flag and tells its listener when it is disconnected.
package com.twilio.voice

import android.content.Context

class Call(private val listener: Listener?) {

    interface Listener {
        fun onConnectFailure(call: Call, callException: CallException)
        fun onRinging(call: Call)
        fun onConnected(call: Call)
        fun onReconnecting(call: Call, callException: CallException)
        fun onReconnected(call: Call)
        fun onDisconnected(call: Call, callException: CallException?)
    }

    var isMuted: Boolean = false
        private set

    fun mute(mute: Boolean) {
        isMuted = mute
    }

    fun disconnect() {
        listener?.onDisconnected(this, null)
    }
}

class CallInvite(val callSid: String, val from: String?) {
    var rejected: Boolean = false
        private set

    fun reject(context: Context) {
        rejected = true
    }

    fun accept(context: Context, listener: Call.Listener): Call = Call(listener)
}
