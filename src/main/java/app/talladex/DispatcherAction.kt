package app.talladex

import fluxstore.Dispatcher
import kotlin.jvm.internal.Lambda as WorkBase

/**
 * Wraps the dispatcher as a WorkBase, constructed with 4.
 */
class DispatcherAction(val dispatcher: Dispatcher) : WorkBase<Unit>(4)
