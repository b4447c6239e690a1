package flux

import dorvefen.flux.HideToolTipActionCreator
import dorvefen.flux.OpenBottomSheetActionCreator

/**
 * The attended list's filter button: opens the filter sheet. When the tool tip pointing at the
 * button is still shown, it is hidden first and its shown flag stored.
 */
class BottomSheetActionCreator(
    private val hideToolTipActionCreator: HideToolTipActionCreator,
    private val openBottomSheetActionCreator: OpenBottomSheetActionCreator,
) {
    suspend fun execute(isToolTipVisible: Boolean) {
        hideToolTipActionCreator.execute(isToolTipVisible)
        openBottomSheetActionCreator.execute()
    }
}
