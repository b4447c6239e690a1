// Stand-in for the Twilio Voice Android SDK (com.twilio.voice), which no registry serves. There is no Twilio
// service here: registering a device token records it in this process, unregistering removes it, and both
// report back to the listener at once; an FCM payload in Twilio's form hands its call invite to the listener;
// no call is ever placed.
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
            listener.onCallInvite(CallInvite(data["twi_call_sid"] ?: "", data["twi_from"]))
        }
        return true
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
