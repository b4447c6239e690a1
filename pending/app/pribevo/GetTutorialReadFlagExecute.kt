/*
 * Reads the stored tutorial-read flag from preferences and dispatches its negation, so a read
 * tutorial yields shouldShowTutorial = false.
 */
package app.pribevo

import app.fragment.TelvaViaDependencies
import app.flux.dispatcher.Dispatcher
import app.preferences.PrefsHolder
import priretro.ConfigHolder
import data.local.GetTutorialReadFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GetTutorialReadFlagExecute(
    context: TelvaViaDependencies
) {
    val prefsHolder = (context.repository as ConfigHolder).config.prefsHolder as PrefsHolder
    // The preference read runs on the IO dispatcher, and dispatch happens only after withContext
    // returns on the caller's context.
    val isTutorialRead = withContext(Dispatchers.IO) {
        GetTutorialReadFlag(preferences = prefsHolder)
    }
    (context.dispatcher as Dispatcher).dispatch(
        GetTutorialReadFlagAction(
            shouldShowTutorial = !isTutorialRead
        )
    )
}
