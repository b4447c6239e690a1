// Stand-in for the Twilio Voice Android SDK's Call, CallInvite and ConnectOptions (see Voice.kt): a call connects on
// the main thread once it is placed (or its invite accepted), keeps its mute flag and tells its listener when it is
// disconnected.
package com.twilio.voice

import android.content.Context
import android.os.Handler
import android.os.Looper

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

    /** True from the connect until the call is disconnected. */
    var isConnected: Boolean = false
        private set

    internal fun connect() {
        Handler(Looper.getMainLooper()).post {
            isConnected = true
            listener?.onConnected(this)
        }
    }

    internal fun fail(exception: CallException) {
        Handler(Looper.getMainLooper()).post { listener?.onConnectFailure(this, exception) }
    }

    fun mute(mute: Boolean) {
        isMuted = mute
    }

    fun disconnect() {
        isConnected = false
        listener?.onDisconnected(this, null)
    }
}

class CallInvite(val callSid: String, val from: String?, val customParameters: Map<String, String> = emptyMap()) {
    var rejected: Boolean = false
        private set

    fun reject(context: Context) {
        rejected = true
    }

    fun accept(context: Context, listener: Call.Listener): Call = Call(listener).also { it.connect() }
}

/** What a placed call carries: the caller's access token and the custom parameters ("To" names the callee). */
class ConnectOptions private constructor(val accessToken: String, val params: Map<String, String>) {
    class Builder(private val accessToken: String) {
        private var params: Map<String, String> = emptyMap()

        fun params(params: Map<String, String>): Builder = apply { this.params = params }

        fun build(): ConnectOptions = ConnectOptions(accessToken, params)
    }
}
