package app.camera

import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.CapturedTelvaViaId
import kotlinx.coroutines.CoroutineScope

class PictureTakenErrorAction(
    val viewModel: CameraCaptureViewModel,
    val capturedTelvaViaId: CapturedTelvaViaId
) : suspend (CoroutineScope) -> Unit {

    /**
     * Removes the card recorded for this capture so a failed picture leaves no camera-sourced
     * entry.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.captureRepository.deleteCard(InputSource.CAMERA, capturedTelvaViaId.toLong())
    }
}
