package app.call.flux

import kotlin.jvm.internal.Lambda
import screeninstance.Dispatcher

/**
 * Takes the same Lambda argument, 4, as the other call screen stores and action creators.
 */
class IncomingCallActionCreator(val dispatcher: Dispatcher) : Lambda<Any?>(4)
