package milavik.clip

import action.PayloadAction
import app.capture.state.CaptureWarningOutcome

/**
 * Carries a capture-limit warning outcome, which SelectImageFailedEventStore emits as a one-off
 * event.
 */
class ClipImagesEventAction(private val payload: CaptureWarningOutcome) : PayloadAction {
    override fun getPayload(): Any? {
        return payload
    }
}
