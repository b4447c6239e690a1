package companydetails.flux

import flux.Dispatcher

/**
 * Holds the shared Dispatcher; [execute] is its one action.
 */
class ConfirmPrefixDispatcher(
    val dispatcher: Dispatcher
) {
    /** Ends the information source confirmation: the data source returns to its starting value. */
    fun execute() {
        dispatcher.dispatch(InitialAction)
    }
}
