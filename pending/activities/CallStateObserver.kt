/*
 * Reacts to each outgoing-call state by updating the CallActivity's label and top layout, and
 * places the call through the Twilio Voice SDK when a loaded state is callable. Loading shows the
 * outgoing title and disables the top layout. Idle hides the label, tracks an error event and
 * shows the general error dialog. Loaded either connects or tracks a tap event and shows the
 * un-callable dialog. The created call is stored on the activity's callManager, and a CallListener
 * holding the call user's notification info is attached to it.
 */
package activities

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.analytics.event.CallErrorEvent
import app.analytics.event.TapEvent
import app.call.flux.OutgoingCallState
import com.welrerio.R
import com.welrerio.feature.call.CallActivity
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice
import vf0.t_2
import voice.CallListener
import voice.CallNotificationInfo

class CallStateObserver constructor(
    private val activity: CallActivity,
) : Observer<OutgoingCallState> {
    override fun onChanged(outgoingCallState: OutgoingCallState) {
        with(activity.binding) {
            when (outgoingCallState) {
                is OutgoingCallState.Loading -> {
                    label.isVisible = true
                    label.text = activity.getString(R.string.call_outgoing_call_title)
                    topLayout.isEnabled = false
                }
                is OutgoingCallState.Idle -> {
                    label.isInvisible = true
                    val trackEvent = CallErrorEvent(8)
                    activity.tracker.track(trackEvent)
                    activity.showCallFragment(R.string.call_general_error_dialog_text)
                }
                is OutgoingCallState.Loaded -> {
                    if (outgoingCallState.isCallable) {
                        val accessToken = outgoingCallState.token.accessToken
                        val callUser = activity.callUser
                        // With no callUser, no call is placed, but the top layout below is still
                        // re-enabled.
                        if (callUser != null) {
                            val callManager = activity.callManager
                            val user = outgoingCallState.me.user
                            // The notification info comes from the activity's callUser, while the
                            // connect parameters describe the signed-in user taken from the
                            // state's me.user.
                            val notificationInfo = CallNotificationInfo(
                                callUser.userId,
                                callUser.userName,
                                callUser.userDepartment
                            )
                            // Caller details are passed to the callee as custom parameters.
                            val options = ConnectOptions.Builder(accessToken)
                                .params(
                                    mapOf(
                                        "To" to outgoingCallState.to,
                                        "UserID" to user.id,
                                        "UserName" to user.name?.let { t_2.D0(25, it) },
                                        "UserDepartmentName" to user.departmentName?.let { t_2.D0(35, it) },
                                    )
                                )
                                .build()
                            // Voice.connect returns the Call object, which is kept on callManager
                            // so the rest of the call screen can reach the live call.
                            callManager.call = Voice.connect(
                                callManager.context,
                                options,
                                CallListener(callManager, notificationInfo)
                            )
                        }
                        // This runs whether or not a call was started, so the layout disabled
                        // during Loading becomes usable again.
                        topLayout.isEnabled = true
                    } else {
                        val trackEvent = TapEvent(9)
                        activity.tracker.track(trackEvent)
                        activity.showCallFragment(
                            R.string.call_un_callable_dialog_text
                        )
                    }
                }
            }
        }
    }
}
