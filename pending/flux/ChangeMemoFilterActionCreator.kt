package flux

import app.flux.ActionDispatcher

/**
 * Holds the attended list's dispatcher; the screen dispatches the memo option it maps from the
 * filter sheet straight through it.
 */
class ChangeMemoFilterActionCreator(
    val dispatcher: ActionDispatcher,
)
