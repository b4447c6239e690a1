/*
 * Store actions for the stages of a thread initialization: started, succeeded with a success
 * result, or failed with a failure result.
 */
package messagethread

import app.result.MessageThreadResult
import app.store.Action

sealed class MessageThreadInitializeResult : Action {
    data object Started : MessageThreadInitializeResult()
    data class Succeeded(val response: MessageThreadResult.Success) :
        MessageThreadInitializeResult()

    data class Failed(val response: MessageThreadResult.MessageThreadFailure) :
        MessageThreadInitializeResult()
}
