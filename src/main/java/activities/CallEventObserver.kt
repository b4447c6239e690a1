/*
 * Mirrors each mute-state change onto the call screen binding and records a mic tap event that
 * carries the same muted flag.
 */
package activities

import androidx.lifecycle.Observer
import app.analytics.event.MicTapEvent
import app.call.flux.MuteState
import com.welrerio.feature.call.CallActivity

class CallEventObserver constructor(
    private val activity: CallActivity,
) : Observer<MuteState> {
    override fun onChanged(muteState: MuteState) {
        with(activity.binding) {
            setMuted(muteState.muted)
            val trackEvent = MicTapEvent(muteState.muted)
            activity.tracker.track(trackEvent)
        }
    }
}
