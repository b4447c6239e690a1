package app.talladex

import fluxstore.Dispatcher
import work.WorkBase

/**
 * Wraps the dispatcher as a WorkBase, constructed with 4.
 */
class DispatcherAction(val dispatcher: Dispatcher) : WorkBase(4)
