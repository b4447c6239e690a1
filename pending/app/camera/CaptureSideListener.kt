/*
 * Reacts to a capture-side change by launching preview work in the view model's lifecycle scope
 * and resetting the chosen language.
 */
package app.camera

import com.welrerio.domain.entity.CaptureSide
import kotlinx.coroutines.launch

class CaptureSideListener(val viewModel: CameraCaptureViewModel) :
    Function2<CaptureSide, CaptureSide, Unit> {

    override fun invoke(prev: CaptureSide, curr: CaptureSide) {
        val viewModel = viewModel

        // At most one branch runs; BACK to BACK does nothing, and a null lifecycleScope throws.
        if (prev == CaptureSide.FRONT && curr == CaptureSide.BACK) {
            viewModel.lifecycleScope!!.launch(block = PreviewResetContinuation(viewModel))
        }

        if (prev == CaptureSide.BACK && curr == CaptureSide.FRONT) {
            viewModel.lifecycleScope!!.launch(block = CapturePreviewContinuation(viewModel))
            viewModel.currentLanguage = viewModel.initialLanguages
        }

        if (prev == CaptureSide.FRONT && curr == CaptureSide.FRONT) {
            viewModel.currentLanguage = viewModel.initialLanguages
        }
    }
}
