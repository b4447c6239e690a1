package app.pribevo

import priretro.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pribevo.DismissTutorial
import screeninstance.Dispatcher

/**
 * CloseTutorialCoroutine reads interactor.config.store from this to get the flag-writing
 * coroutine.
 */
class CloseTutorialActionCreator(
    val store: Dispatcher,
    val interactor: ConfigHolder,
    val coroutineScope: CoroutineScope
) {
    /** Closes the tutorial dialog, then stores that the tutorial was read. */
    fun execute() {
        store.dispatch(DismissTutorial)
        coroutineScope.launch { CloseTutorialCoroutine(this@CloseTutorialActionCreator).execute() }
    }
}
