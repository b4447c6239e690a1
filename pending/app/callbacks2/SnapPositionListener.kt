package app.callbacks2

import app.persondetail.ui.LoadingIndicatorModel

/**
 * A snapping list's position callback. Kind 3: the person's career list, whose snapped position
 * becomes the career section's current career.
 */
class SnapPositionListener(
    private val kind: Int,
    private val target: Any,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (kind) {
            3 -> (target as LoadingIndicatorModel).viewModel.setCareerPosition(position)
        }
    }
}
