/*
 * Turns the camera controller's torch on; `!!` throws if the controller is null.
 */
package app.camera

import kotlinx.coroutines.CoroutineScope

class ShutterEnableAction(
    val viewModel: CameraCaptureViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cameraController!!.setTorch(true)
    }
}
