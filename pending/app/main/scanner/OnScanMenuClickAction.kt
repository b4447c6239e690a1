/*
 * Handles the scan menu item: after tracking an analytics event, it checks the local data source
 * for camera captures and then for scanner captures. It opens ConnectActivity for a result only
 * when neither kind is pending.
 */
package app.main.scanner

import android.content.Intent
import app.analytics.event.CompanyDetailEvent
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.domain.constant.InputSource
import com.welrerio.scan.activity.ConnectActivity

class OnScanMenuClickAction(private val presenter: MainPresenter) {
    suspend operator fun invoke() {
        val activity = presenter.activity
        val dataSource = presenter.capturedTelvaViaLocalDataSource
        presenter.progressTracker.track(CompanyDetailEvent(3))
        // Camera captures are checked first, so when both kinds are pending the user sees the
        // plain OK dialog, not the scanner alert.
        if (dataSource.observeBySource(InputSource.CAMERA)) {
            MessageDialogFragment.Factory.createOk().apply {
                setMessageId(R.string.main_alert_unsent_images_error_text_old)
                showIn(activity.supportFragmentManager)
            }
        } else if (dataSource.observeBySource(InputSource.SCANNER)) {
            activity.showUnsentScannerImagesAlert()
        } else {
            activity.startActivityForResult(
                Intent(activity, ConnectActivity::class.java),
                9
            )
        }
    }
}
