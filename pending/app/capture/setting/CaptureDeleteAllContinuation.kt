package app.capture.setting

import com.welrerio.domain.constant.InputSource

/**
 * Removes every captured card of one input source through the view model.
 */
internal suspend fun CaptureDeleteAllContinuation(viewModel: CaptureViewModel, inputSource: InputSource) {
    viewModel.deleteAll(inputSource)
}
