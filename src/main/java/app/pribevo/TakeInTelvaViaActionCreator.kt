package app.pribevo

import priretro.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/**
 * TakeInTelvaViaObserver and TakeInTelvaViaTask read store and interactor.config.repository from
 * this.
 */
class TakeInTelvaViaActionCreator(
    val store: Dispatcher,
    val interactor: ConfigHolder,
    val coroutineScope: CoroutineScope
)
