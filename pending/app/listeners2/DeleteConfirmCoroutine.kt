package app.listeners2

import app.analytics.event.MiscTapEvents
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity

// Runs after the delete confirmation is accepted: deletes the captured card and closes the screen.
public suspend fun deleteConfirmCoroutine(activity: CapturedTelvaViaDetailActivity) {
    activity.tracker.dispatch(MiscTapEvents(1))
    // setResult and finish run only after deleteCard returns; if it throws, the screen stays open.
    activity.captureViewModel.deleteCard(activity.inputSource, activity.captureTelvaViaId)
    // The result code is set before finish so that the calling screen receives it.
    activity.setResult(1)
    activity.finish()
}
