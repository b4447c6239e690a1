/*
 * Handles a tap on the add-card tab by first tracking an analytics event and then asking the local
 * data source whether scanner captures exist.
 */
package app.main.scanner

import android.Manifest
import app.analytics.event.SearchEvent
import app.callbacks.subscribeWithCallback
import app.message.contact.CallbackDispatcher
import com.welrerio.domain.constant.InputSource

class AddCardTabClickAction(private val presenter: MainPresenter) {
    suspend operator fun invoke() {
        presenter.progressTracker.track(SearchEvent(5))
        val shouldShow = presenter.capturedTelvaViaLocalDataSource
            .observeBySource(InputSource.SCANNER)
        // When observeBySource reports scanner captures, the alert replaces the camera flow, so
        // the camera permission is requested only when none exist.
        if (shouldShow) {
            presenter.activity.showUnsentScannerImagesAlert()
        } else {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            val disposable = presenter
                .rxPermissions
                .request(permissions)
                .subscribeWithCallback(CallbackDispatcher(10, presenter))
            presenter.disposables.add(disposable)
        }
    }
}
