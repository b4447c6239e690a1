/*
 * Sends the composed message, either as the first message that creates a new thread or as a reply
 * to an existing thread. It reads the compose state from the store and rejects the send when too
 * many ids are mentioned. Otherwise it dispatches a start action and calls the repository method
 * that matches the compose state, then turns the outcome into a success or failure action. In both
 * branches an analytics event with the mention count is recorded after the call, whether it
 * succeeded or failed.
 */
package messagethread

import app.analytics.SendNewMessageEvent
import app.analytics.SendReplyMessageEvent
import app.messagethread.ComposeState
import app.chat.action.MessageThreadRepository
import app.network.api.ResultListener
import app.result.ApiResult2
import app.result.ThreadDetailResult
import app.store.ActionDispatcher
import message.UserMessage

class MessageThreadSendActionCreator(
    private val dispatcher: ActionDispatcher,
    private val api: MessageThreadRepository,
    private val store: MessageThreadStore,
    private val tracker: ResultListener
) {

    suspend fun execute() {
        val storeState = store.state
        val telvaViaIds = storeState.createMessageState.telvaViaIds

        // A send with more than 100 ids fails without any repository call. For example, 101 ids
        // dispatches OverMentionedCountFailure and returns, while exactly 100 ids proceeds.
        if (telvaViaIds.size > 100) {
            dispatcher.dispatch(ReplyAction.OverMentionedCountFailure)
            return
        } else {
            dispatcher.dispatch(ReplyAction.Start)
        }

        val apiAndState = api.first
        val storeState2 = storeState.createMessageState
        if(storeState2 is ComposeState.CreateThread) {
            val userId = storeState2.initialMentionUsers.map { it.userId }
            when (val result = apiAndState.uploadDraftImages(
                storeState2.message,
                userId,
                telvaViaIds
            )) {
                is ThreadDetailResult.ThreadFailure -> dispatcher.dispatch(ReplyAction.InitialSendFailure(result))
                is ThreadDetailResult.Success -> {
                    dispatcher.dispatch(ReplyAction.InitialSendSuccess((result.messageThreadDetail.originMessage as UserMessage).threadId))
                }
            }

            tracker.onResult(
                SendNewMessageEvent(
                    telvaViaIds.size,
                ))
        } else {
            // Any compose state other than CreateThread is cast here, so a state of another type
            // would throw ClassCastException.
            val storeState3 = storeState2 as ComposeState.ThreadSubmitAction
            when (val result = apiAndState.saveDraftTags(
                storeState3.threadId,
                storeState3.message,
                telvaViaIds
            )) {
                is ApiResult2.ApiError2 -> dispatcher.dispatch(ReplyAction.ReplyFailure(result))
                is ApiResult2.Success -> dispatcher.dispatch(ReplyAction.ReplySuccess(result.messageBody))
            }

            tracker.onResult(
                SendReplyMessageEvent(
                    telvaViaIds.size,
                ),
            )
        }
    }

}
