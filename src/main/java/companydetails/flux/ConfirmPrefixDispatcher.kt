package companydetails.flux

import flux.Dispatcher

/**
 * Holds the shared Dispatcher and adds no behaviour of its own.
 */
class ConfirmPrefixDispatcher(
    val dispatcher: Dispatcher
)
