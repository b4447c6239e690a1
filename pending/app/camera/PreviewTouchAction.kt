package app.camera

import kotlinx.coroutines.CoroutineScope

class PreviewTouchAction(
    val viewModel: CameraCaptureViewModel,
    val touchX: Float,
    val touchY: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Focuses at the touch point; throws if no camera controller is set.
        viewModel.cameraController!!.requestAutoFocus(touchX, touchY)
    }
}
