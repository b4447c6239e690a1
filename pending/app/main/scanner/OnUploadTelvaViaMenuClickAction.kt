/*
 * Handles the upload menu item by tracking an analytics event and then showing the unsent scanner
 * images alert if scanner captures exist. Otherwise it launches the activity's media picker with a
 * request from MediaRequests.create().
 */
package app.main.scanner

import app.analytics.event.TapActionEvent
import app.media.MediaRequests
import com.welrerio.domain.constant.InputSource

class OnUploadTelvaViaMenuClickAction(private val presenter: MainPresenter) {
    suspend operator fun invoke() {
        presenter.progressTracker.track(TapActionEvent(5))
        val shouldShow = presenter.capturedTelvaViaLocalDataSource
            .observeBySource(InputSource.SCANNER)
        val activity = presenter.activity
        if (shouldShow) {
            activity.showUnsentScannerImagesAlert()
        } else {
            val launcher = activity.pickMediaLauncher
            val builder = MediaRequests.create()
            launcher.launch(builder)
        }
    }
}
