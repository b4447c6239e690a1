// Stand-in for the Twilio Voice Android SDK (com.twilio.voice), which no registry serves. There is no Twilio
// service here: registering a device token records it in this process, unregistering removes it, and both
// report back to the listener at once; an FCM payload in Twilio's form hands its call invite (with the custom
// parameters of "twi_params") to the listener; a placed call connects when it has an access token and a callee ("To").
package com.twilio.voice

object Voice {
    enum class RegistrationChannel { FCM }

    private val registered = mutableSetOf<Pair<String, String>>()

    /** The (access token, device token) pairs registered now. */
    @JvmStatic
    fun registrations(): Set<Pair<String, String>> = synchronized(registered) { registered.toSet() }

    @JvmStatic
    fun register(
        accessToken: String,
        channel: RegistrationChannel,
        registrationToken: String,
        listener: RegistrationListener,
    ) {
        synchronized(registered) { registered.add(accessToken to registrationToken) }
        listener.onRegistered(accessToken, registrationToken)
    }

    /**
     * True when the FCM data is a Twilio voice payload; a call payload ("twilio.voice.call") hands
     * its invite (call sid, caller) to the listener.
     */
    @JvmStatic
    fun handleMessage(context: android.content.Context, data: Map<String, String>, listener: MessageListener): Boolean {
        val type = data["twi_message_type"] ?: return false
        if (type == "twilio.voice.call") {
            val params = data["twi_params"].orEmpty().split('&').filter { '=' in it }.associate {
                val (key, value) = it.split('=', limit = 2)
                java.net.URLDecoder.decode(key, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
            }
            listener.onCallInvite(CallInvite(data["twi_call_sid"] ?: "", data["twi_from"], params))
        }
        return true
    }

    /** Places a call: it connects when the options hold an access token and a callee, and fails otherwise. */
    @JvmStatic
    fun connect(context: android.content.Context, options: ConnectOptions, listener: Call.Listener): Call {
        val call = Call(listener)
        if (options.accessToken.isEmpty() || options.params["To"].isNullOrEmpty()) {
            call.fail(CallException(31000, "no access token or callee"))
        } else {
            call.connect()
        }
        return call
    }

    @JvmStatic
    fun unregister(
        accessToken: String,
        channel: RegistrationChannel,
        registrationToken: String,
        listener: UnregistrationListener,
    ) {
        synchronized(registered) { registered.remove(accessToken to registrationToken) }
        listener.onUnregistered(accessToken, registrationToken)
    }
}

interface RegistrationListener {
    fun onRegistered(accessToken: String, fcmToken: String)
    fun onError(registrationException: RegistrationException, accessToken: String, fcmToken: String)
}

interface UnregistrationListener {
    fun onUnregistered(accessToken: String?, fcmToken: String?)
    fun onError(registrationException: RegistrationException, accessToken: String?, fcmToken: String?)
}

class RegistrationException(val errorCode: Int, message: String?) : Exception(message)

class CallException(val errorCode: Int, message: String?) : Exception(message)

interface MessageListener {
    fun onCallInvite(callInvite: CallInvite)
}
