package flux

import app.flux.ActionDispatcher

/**
 * Holds the attended list's dispatcher; the screen dispatches [CloseBottomSheetAction] through it
 * when the filter sheet is closed.
 */
class CloseBottomSheetActionCreator(
    val dispatcher: ActionDispatcher,
)
