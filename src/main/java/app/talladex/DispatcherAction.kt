package app.talladex

import fluxstore.Dispatcher
import kotlin.jvm.internal.Lambda

/**
 * Wraps the dispatcher as a Lambda, constructed with 4.
 */
class DispatcherAction(val dispatcher: Dispatcher) : Lambda<Unit>(4)
