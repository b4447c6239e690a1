/*
 * Exposes the message thread state by delegating Stateful to the given store. It adds private
 * suspend helpers that push one-off UI effects into a send channel, each waiting until the channel
 * accepts. Three helpers send HideKeyboard. The fourth casts its action to TapLikeIconAction and
 * sends a move to the like-user list for that message.
 */
package messagethread

import app.messagethread.MessageThreadState
import app.chat.action.ChatAction
import app.store.Action
import app.store.Stateful
import kotlinx.coroutines.channels.SendChannel

class MessageThreadStore(
    stateStore: Stateful<MessageThreadState>,
    private val effectChannel: SendChannel<ChatAction>,
) : Stateful<MessageThreadState> by stateStore {
    private suspend fun dispatchEffect() {
        effectChannel.send(ChatAction.HideKeyboard)
    }

    private suspend fun retryEffect() {
        effectChannel.send(ChatAction.HideKeyboard)
    }

    private suspend fun refreshEffect() {
        effectChannel.send(ChatAction.HideKeyboard)
    }

    private suspend fun threadEffect(messageThreadId: String, action: Action) {
        val likeAction = action as TapLikeIconAction
        effectChannel.send(
            ChatAction.MoveToLikeUserList(
                messageThreadId,
                likeAction.messageId
            )
        )
    }
}
