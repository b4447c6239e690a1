/*
 * Shows a short toast with the take-picture error text in the fragment's context; as with any
 * Toast, this needs a thread with a Looper.
 */
package app.camera

import android.widget.Toast
import com.welrerio.R
import kotlinx.coroutines.CoroutineScope

class PictureErrorToast(val viewModel: CameraCaptureViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            viewModel.fragment.context,
            R.string.telvavia_snap_alert_take_picture_error_text,
            Toast.LENGTH_SHORT
        ).show()
    }
}
