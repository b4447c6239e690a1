package app.pribevo

import priretro.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/**
 * CloseTutorialCoroutine reads interactor.config.store from this to get the flag-writing
 * coroutine.
 */
class CloseTutorialActionCreator(
    val store: Dispatcher,
    val interactor: ConfigHolder,
    val coroutineScope: CoroutineScope
)
