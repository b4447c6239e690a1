package app.capture.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CaptureAddFrontCoroutine(viewModel: CaptureViewModel, cardId: Long) {
    // Runs the local delete on the IO dispatcher so it stays off the caller's thread.
    withContext(Dispatchers.IO) {
        viewModel.capturedTelvaViaLocalDataSource.deleteCapturedTelvaVia(cardId)
    }
}
