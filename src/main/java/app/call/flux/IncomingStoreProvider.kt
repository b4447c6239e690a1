package app.call.flux

import app.work.Provider
import screeninstance.Dispatcher

/**
 * Takes the same Provider argument, 4, as the other call providers.
 */
class IncomingStoreProvider(val dispatcher: Dispatcher) : Provider(4)
