/*
 * Switches the call screen between its incoming and in-call layouts. Idle shows the incoming
 * layout and title, Connecting changes nothing, and Connected leaves the incoming layout and
 * requests audio-recording permission.
 */
package activities

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.call.flux.CallState
import com.welrerio.R
import com.welrerio.feature.call.CallActivity

class CallIncomingStateObserver constructor(
    private val activity: CallActivity,
) : Observer<CallState> {
    override fun onChanged(callState: CallState) {
        with(activity.binding) {
            when (callState) {
                is CallState.Idle -> {
                    setIncoming(true)
                    label.isVisible = true
                    label.text = activity.getString(R.string.call_incoming_call_title)
                }
                // Connecting leaves the Idle layout in place until the call is connected.
                CallState.Connecting -> Unit
                is CallState.Connected -> {
                    setIncoming(false)
                    activity.requestRecordAudioPermission()
                }
            }
        }
    }
}
