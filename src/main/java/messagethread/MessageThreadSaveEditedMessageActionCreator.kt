/*
 * Saves an edited message taken from the thread store's compose state through the message
 * repository. It dispatches SaveStarted before the call and SaveCompleted with the result after
 * it.
 */
package messagethread

import app.messagethread.ComposeState
import app.store.ActionDispatcher

internal class MessageThreadSaveEditedMessageActionCreator(
    private val actionSink: ActionDispatcher,
    private val threadStore: MessageThreadStore,
    private val messageService: MessageService
) {
    suspend fun execute() {
        val state = threadStore.state
        val mentionedBizCards = state.createMessageState.telvaViaIds
        // More than 100 mention IDs dispatches OverMentionedCountFailure and stops; exactly 100
        // passes.
        if (mentionedBizCards.count() > 100) {
            actionSink.dispatch(ReplyAction.OverMentionedCountFailure)
            return
        }

        val createMessageState = state.createMessageState

        // Only an EditMessage state with a non-null thread ID proceeds; other states return
        // without dispatching anything.
        if (createMessageState !is ComposeState.ThreadSubmitAction.EditMessage ||
            createMessageState.threadId == null) {
            return
        }

        actionSink.dispatch(SaveAction.SaveStarted)
        // isContactShare is true only when contactId differs from initialContactId.
        val result = messageService.repository.editMessage(
            threadId = createMessageState.threadId,
            messageId = createMessageState.messageId,
            content = createMessageState.message,
            localTime = null,
            mentionedTelvaViaIds = mentionedBizCards,
            isContactShare = createMessageState.contactId != createMessageState.initialContactId
        )
        actionSink.dispatch(SaveAction.SaveCompleted(result))
    }
}
