/*
 * Actions marking a save's start and its completion with the mention API result.
 */
package messagethread

import app.result.MentionApiResult
import app.store.Action

sealed class SaveAction : Action {
    data object SaveStarted : SaveAction()
    data class SaveCompleted(
        val response: MentionApiResult
    ) : SaveAction()
}
