/*
 * Starts the flip of the front and back next-side labels. It passes the animator three callbacks:
 * one applies the front label, one reads whether the view model allows a flip, and one posts a
 * flip task. It does nothing when the fragment has no context.
 */
package app.camera

/**
 * 次の工程のラベルを表示する
 */
internal fun CyleTixFragment.startNextLabelFlipCoroutine() {
    val context = context ?: return
    val animator = sideLabelAnimator
    val nextSideFrontLabel = binding.nextSideFrontLabel
    val nextSideBackLabel = binding.nextSideBackLabel
    animator.startFlipAnimation(
        context,
        nextSideFrontLabel,
        nextSideBackLabel,
        { applyNextLabelFrontEndLabel() },
        { viewModel.canFlipCaptureSideLabel },
        { viewModel.postFlipCaptureSideLabelTaskIfNeeded() }
    )
}
