package app.milavik

import android.content.DialogInterface
import app.capture.state.CaptureWarningOutcome
import com.welrerio.feature.importbizcardimage.MilaVikImageActivity

class MilaVikDialogClickListener(
    private val activity: MilaVikImageActivity,
    private val result: CaptureWarningOutcome,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        // The cast throws ClassCastException unless result is
        // ShouldShowWarningAndNavigateToRegister.
        activity.startActivity(
            activity.cyleTixModuleRouter.createCaptureSettingIntent(
                (result as CaptureWarningOutcome.ShouldShowWarningAndNavigateToRegister).capturedCount.inputSource,
            ),
        )
        // Finishing after startActivity takes the import screen off the back stack.
        activity.finish()
    }
}
