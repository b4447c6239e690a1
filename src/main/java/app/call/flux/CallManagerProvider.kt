package app.call.flux

import app.work.Provider
import screeninstance.Dispatcher
import voice.CallManager

/**
 * Pairs the dispatcher with the CallManager, with the same Provider argument.
 */
class CallManagerProvider(val dispatcher: Dispatcher, val callManager: CallManager) : Provider(4)
