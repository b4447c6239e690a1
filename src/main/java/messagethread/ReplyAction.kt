/*
 * Store actions for sending a reply: a start marker, an over-mentioned-count failure, and success
 * or failure variants for both a reply and an initial send.
 */
package messagethread

import app.result.ApiResult2
import app.result.ThreadDetailResult
import app.store.Action
import message.SystemMessage

sealed class ReplyAction : Action {
    data object OverMentionedCountFailure : ReplyAction()
    data object Start : ReplyAction()
    data class ReplyFailure(val responseElse: ApiResult2.ApiError2) : ReplyAction()
    data class ReplySuccess(val messageBody: SystemMessage) : ReplyAction()

    data class InitialSendSuccess(val threadId: String) : ReplyAction()
    data class InitialSendFailure(val responseElse: ThreadDetailResult.ThreadFailure) : ReplyAction()
}
