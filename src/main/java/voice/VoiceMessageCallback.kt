package voice

import com.twilio.voice.CallInvite
import com.twilio.voice.MessageListener

/** Takes the call invite out of an FCM payload and hands it to the call manager. */
class VoiceMessageCallback(private val callManager: CallManager, private val owner: Any) : MessageListener {
    override fun onCallInvite(callInvite: CallInvite) {
        callManager.invite = callInvite
    }
}
