package app.capture.setting

import com.welrerio.domain.constant.InputSource

/**
 * Deletes one captured card from the given input source through the view model.
 */
internal suspend fun CaptureDeleteContinuation(
    viewModel: CaptureViewModel,
    inputSource: InputSource,
    capturedTelvaViaId: Long
) {
    viewModel.deleteCard(inputSource, capturedTelvaViaId)
}
