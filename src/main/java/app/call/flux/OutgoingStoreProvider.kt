package app.call.flux

import app.work.Provider
import screeninstance.Dispatcher

/**
 * Same Provider argument as the incoming provider, so the two stay alike.
 */
class OutgoingStoreProvider(val dispatcher: Dispatcher) : Provider(4)
