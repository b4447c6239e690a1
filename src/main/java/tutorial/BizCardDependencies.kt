package tutorial

import app.flux.dispatcher.Dispatcher
import app.pribevo.GetTutorialReadFlagAction
import data.local.GetTutorialReadFlag
import data.local.SharedPreferenceHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the suggested card tutorial's read flag and tells the screen whether to show the tutorial.
 * [dispatcher] is the scope the screen reads the flag in.
 */
class BizCardDependencies(
    val dispatcher: CoroutineScope,
    private val actionDispatcher: Dispatcher,
    private val prefsHolder: SharedPreferenceHolder,
) {
    suspend fun getTutorialReadFlagExecute() {
        val isTutorialRead = GetTutorialReadFlag(prefsHolder)()
        actionDispatcher.dispatch(GetTutorialReadFlagAction(shouldShowTutorial = !isTutorialRead))
    }
}
