package companydetails.flux

import flux.Dispatcher

/**
 * Holds the shared Dispatcher; [execute] is its one action.
 */
class CompanyInfoDispatcher(val dispatcher: Dispatcher) {
    /** Ends the call prefix confirmation: the stored numbers are dropped with the dialog. */
    fun execute() {
        dispatcher.dispatch(DismissAction)
    }
}
