package flux

import app.flux.ActionDispatcher

/** The attended list's search field's clear button: dispatches [ClearSearchAction]. */
class ClearSearchActionCreator(
    private val dispatcher: ActionDispatcher,
) {
    fun execute() {
        dispatcher.dispatch(ClearSearchAction)
    }
}
