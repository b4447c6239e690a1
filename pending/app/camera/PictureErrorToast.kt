package app.camera

import android.widget.Toast
import com.welrerio.R
import kotlinx.coroutines.CoroutineScope

class PictureErrorToast(val viewModel: CameraCaptureViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(
            viewModel.fragment.context,
            R.string.telvavia_snap_alert_take_picture_error_text,
            0
        ).show()
    }
}
