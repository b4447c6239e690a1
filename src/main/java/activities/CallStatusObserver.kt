package activities

import androidx.lifecycle.Observer
import app.analytics.event.CompanyDetailEvent3.SpeakerTapEvent
import app.call.flux.AudioState
import com.welrerio.feature.call.CallActivity

class CallStatusObserver constructor(
    private val activity: CallActivity,
) : Observer<AudioState> {
    /**
     * Every emission is tracked as a speaker tap, including a value delivered when observation
     * starts.
     */
    override fun onChanged(audioState: AudioState) {
        with(activity.binding) {
            setSpeakerEnabled(audioState.enabled)
            val trackEvent = SpeakerTapEvent(audioState.enabled)
            activity.tracker.track(trackEvent)
        }
    }
}
