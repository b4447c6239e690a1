package controller

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.camera.CyleTixFragment
import kotlinx.coroutines.launch

/** The camera screen's capture button: the card camera, when shown, takes a picture. */
class CaptureController(private val activity: FragmentActivity) {

    fun startCapture() {
        val fragment = activity.supportFragmentManager.findFragmentByTag("CyleTixFragment") as? CyleTixFragment ?: return
        fragment.lifecycleScope.launch { fragment.viewModel.takePicture() }
    }
}
