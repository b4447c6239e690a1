package app.pribevo

import priretro.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/**
 * UndoDismissCoroutine reads store and interactor.config.repository from this.
 */
class UndoDismissActionCreator(
    val store: Dispatcher,
    val interactor: ConfigHolder,
    val coroutineScope: CoroutineScope
)
