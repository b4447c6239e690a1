package flux

import app.flux.ActionDispatcher

/** The attended list's search button: dispatches [OpenSearchAction]. */
class OpenSearchActionCreator(
    private val dispatcher: ActionDispatcher,
) {
    fun execute() {
        dispatcher.dispatch(OpenSearchAction)
    }
}
