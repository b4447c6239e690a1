package app.call.flux

import kotlin.jvm.internal.Lambda
import screeninstance.Dispatcher

/**
 * Same Lambda argument as the incoming call action creator, so the two stay alike.
 */
class OutgoingCallActionCreator(val dispatcher: Dispatcher) : Lambda<Any?>(4)
