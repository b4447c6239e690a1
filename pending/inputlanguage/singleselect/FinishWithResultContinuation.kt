package inputlanguage.singleselect

import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Closes the language choice once its result is set, after a short pause so the chosen row is seen
 * checked (app.callbacks2.ResultHandler, kind 4).
 */
class FinishWithResultContinuation(
    private val activity: SingleSelectInputLanguageActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(FINISH_DELAY_MILLIS)
        activity.finish()
    }

    private companion object {
        const val FINISH_DELAY_MILLIS = 300L
    }
}
