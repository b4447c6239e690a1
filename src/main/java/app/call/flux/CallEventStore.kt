package app.call.flux

import kotlin.jvm.internal.Lambda
import screeninstance.Dispatcher
import voice.CallManager

/**
 * Pairs the dispatcher with the CallManager, with the same Lambda argument.
 */
class CallEventStore(val dispatcher: Dispatcher, val callManager: CallManager) : Lambda<Any?>(4)
