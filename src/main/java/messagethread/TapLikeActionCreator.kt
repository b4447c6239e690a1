/*
 * Sends a like, or its removal, for one message of the current thread and reports the outcome as
 * dispatched actions. execute reads createMessageState from the store and does nothing unless it
 * is ComposeState.ThreadSubmitAction, whose threadId names the thread. It dispatches Start, awaits
 * the repository call, then on ServiceResult.Success dispatches Success with the reaction type and
 * notifies the result listener, or on ServiceFailure dispatches Failure carrying that failure. The
 * listener hears only about successes.
 */
package messagethread

import app.analytics.MessageReactionEvent
import app.chat.action.MessageThreadRepository
import app.messagethread.ComposeState
import app.messagethread.MessageThreadState
import app.network.api.ResultListener
import app.result.ServiceResult
import app.store.ActionDispatcher
import app.store.Stateful
import message.ReactionType

class TapLikeActionCreator(
        private val store: Stateful<MessageThreadState>,
        private val dispatcher: ActionDispatcher,
        private val threadRepository: MessageThreadRepository,
        private val eventDispatcher: ResultListener,
        ) {

    suspend fun execute(messageId: String, remove: Boolean) {
        val state = store.state.createMessageState
        if (state is ComposeState.ThreadSubmitAction) {
            val reaction = MessageReactionAction.Start(messageId)
            // Start goes out before the suspending call; Success or Failure follows for this
            // messageId.
            dispatcher.dispatch(reaction)
            // remove = true sends ReactionType.NONE; remove = false sends ReactionType.LIKE.
            val likeType = if (remove) ReactionType.NONE else ReactionType.LIKE
            val result: ServiceResult = threadRepository.first.like(state.threadId, messageId, likeType)
            when (result) {
                is ServiceResult.Success -> {
                    dispatcher.dispatch(MessageReactionAction.Success(messageId, likeType))
                    eventDispatcher.onResult(MessageReactionEvent(likeType))
                }
                is ServiceResult.ServiceFailure -> {
                    dispatcher.dispatch(MessageReactionAction.Failure(messageId, result))
                }
            }
        }
    }
}
