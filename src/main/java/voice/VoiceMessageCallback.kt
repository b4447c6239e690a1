package voice

import android.content.Intent
import com.twilio.voice.CallInvite
import com.twilio.voice.MessageListener
import com.welrerio.feature.call.service.IncomingCallNotificationService

/**
 * Takes the call invite out of an FCM payload, hands it to the call manager and starts the incoming call's
 * notification with the caller that the invite's custom parameters name.
 */
class VoiceMessageCallback(private val callManager: CallManager, private val owner: Any) : MessageListener {
    override fun onCallInvite(callInvite: CallInvite) {
        callManager.invite = callInvite
        val parameters = callInvite.customParameters
        // UserID is required; UserName and the department may be missing.
        val userId = parameters["UserID"] ?: return
        val caller = CustomParametersData(parameters["To"], userId, parameters["UserName"], parameters["UserDepartmentName"])
        val context = callManager.context
        context.startService(
            Intent(context, IncomingCallNotificationService::class.java)
                .setAction("ACTION_INCOMING_CALL")
                .putExtra("INCOMING_CALL_PARAMETERS", caller)
        )
    }
}
