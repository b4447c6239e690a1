package app.call.flux

import kotlin.jvm.internal.Lambda
import screeninstance.Dispatcher

/**
 * Same Lambda argument as the incoming provider, so the two stay alike.
 */
class OutgoingStoreProvider(val dispatcher: Dispatcher) : Lambda<Any?>(4)
