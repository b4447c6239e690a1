/*
 * Persists that the tutorial was read, using the repository held by the creator's ConfigHolder.
 */
package app.pribevo

import data.local.SharedPreferencesHolder
import data.local.storeTutorialReadFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * チュートリアルを閉じた状態を書き込むコルーチン
 */
class CloseTutorialCoroutine(private val creator: CloseTutorialActionCreator) {
    suspend fun execute() {
        // The cast throws ClassCastException unless the configured repository is a
        // SharedPreferencesHolder.
        val storeTutorialReadFlagCoroutine = creator.interactor.config.repository as SharedPreferencesHolder

        withContext(Dispatchers.IO) {
            storeTutorialReadFlagCoroutine.storeTutorialReadFlag()
        }
    }
}
