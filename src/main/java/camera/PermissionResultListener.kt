package camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.common.ConfirmationListener
import com.welrerio.legacy.presentation.capture.camera.REQUEST_CODE_PERMISSION_SETTINGS

/**
 * Answers the "allow the camera in Settings" dialog of the camera permission screen: OK opens this
 * app's settings page, whose return the screen checks again; cancel closes the screen.
 */
class PermissionResultListener(private val activity: Activity) : ConfirmationListener {
    override fun onConfirmed() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTINGS)
    }

    override fun onCanceled() {
        activity.finish()
    }
}
