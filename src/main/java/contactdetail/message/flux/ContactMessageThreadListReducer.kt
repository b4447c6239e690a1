package contactdetail.message.flux

import app.contactmessage.state.ContactMessageThreadListState
import app.contactmessage.state.MessageMenuState
import app.contactmessage.state.ThreadListApiState
import app.contactmessage.state.Tracker
import app.contactmessage.state.addMentionedColleague
import app.contactmessage.state.addTelvaVia
import app.contactmessage.state.cancelMessageInput
import app.contactmessage.state.confirmEditChanges
import app.contactmessage.state.markMessagePending
import app.contactmessage.state.onReactionError
import app.contactmessage.state.parseContactMessage
import app.contactmessage.state.removeReplyMessage
import app.contactmessage.state.removeThread
import app.contactmessage.state.requestMessageInput
import app.contactmessage.state.resetMessageInput
import app.contactmessage.state.resetMessageInputOptions
import app.contactmessage.state.setBizCards
import app.contactmessage.state.setColleagues
import app.contactmessage.state.setMessageInputState
import app.contactmessage.state.toContactMessage
import app.contactmessage.state.toMessageInputState
import app.contactmessage.state.updateMessageText
import app.contactmessage.state.wrapThreads
import app.result.ApiResult
import com.welrerio.domain.entity.ContactMessage
import com.welrerio.domain.entity.ContactMessageThread
import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserMessage
import contactmessage.MessageThreadAction
import messagedata.EditedMessage
import telvavia.SelectedTelvaVia

/**
 * The state changes of the contact message thread list that [ContactMessageThreadListStore] hands
 * over: each takes the current state and returns the next one (the list's own reducer functions in
 * app.contactmessage.state do the work where they do the same thing).
 */
class ContactMessageThreadListReducer {

    fun wrapThreads(threads: List<ContactMessageThread>): List<Tracker> = threads.wrapThreads()

    fun fromUserMessage(userMessage: UserMessage): ContactMessage = userMessage.toContactMessage()

    fun fromEditedMessage(message: EditedMessage): ContactMessage = message.parseContactMessage()

    /** The edit input for [message]; a thread's first message is edited as a new thread. */
    fun toEditInput(message: ContactMessage, threadId: ThreadId, isRepresentative: Boolean): MessageThreadAction.Active =
        message.toMessageInputState(threadId, isRepresentative)

    /** Cancel while editing: closes the edit, or asks first when something was changed. */
    fun cancelEdit(state: ContactMessageThreadListState): ContactMessageThreadListState = confirmEditChanges(state)

    /** Back while the form is open: an empty new message or reply closes. */
    fun back(state: ContactMessageThreadListState): ContactMessageThreadListState = cancelMessageInput(state)

    fun startDeleting(state: ContactMessageThreadListState, threadId: ThreadId, messageId: String): ContactMessageThreadListState =
        markMessagePending(state, threadId, messageId)

    fun deleteThread(state: ContactMessageThreadListState, threadId: ThreadId, messageId: String): ContactMessageThreadListState =
        removeThread(state, threadId, messageId)

    fun deleteReply(state: ContactMessageThreadListState, threadId: ThreadId, messageId: String): ContactMessageThreadListState =
        removeReplyMessage(state, threadId, messageId)

    /** A failed delete: the message is no longer pending and the error is shown. */
    fun failDeleting(
        state: ContactMessageThreadListState,
        threadId: ThreadId,
        messageId: String,
        error: ApiResult.ErrorResult,
    ): ContactMessageThreadListState = onReactionError(state, threadId, messageId, error)

    fun addMention(state: ContactMessageThreadListState, user: ContactMessageUser): ContactMessageThreadListState =
        addMentionedColleague(state, user)

    fun updateMentions(state: ContactMessageThreadListState, users: List<ContactMessageUser>): ContactMessageThreadListState =
        setColleagues(state, users)

    fun addAttachment(state: ContactMessageThreadListState, attachment: SelectedTelvaVia): ContactMessageThreadListState =
        addTelvaVia(state, attachment)

    fun updateAttachments(state: ContactMessageThreadListState, attachments: List<SelectedTelvaVia>): ContactMessageThreadListState =
        setBizCards(state, attachments)

    /** The form is cleared: it closes and any dialog is hidden. */
    fun clearInput(state: ContactMessageThreadListState): ContactMessageThreadListState = resetMessageInput(state)

    fun inputText(state: ContactMessageThreadListState, text: String): ContactMessageThreadListState =
        updateMessageText(state, text)

    fun restoreInput(state: ContactMessageThreadListState, input: MessageThreadAction.Active): ContactMessageThreadListState =
        setMessageInputState(state, input)

    /** A reply to a message is a reply to its thread. */
    fun replyToMessage(state: ContactMessageThreadListState, threadId: ThreadId, messageId: String): ContactMessageThreadListState =
        requestMessageInput(state, threadId)

    fun replyToThread(state: ContactMessageThreadListState, threadId: ThreadId): ContactMessageThreadListState =
        requestMessageInput(state, threadId)

    fun highlightThread(state: ContactMessageThreadListState, threadId: ThreadId): ContactMessageThreadListState {
        val apiState = state.apiState as? ThreadListApiState.Success2 ?: return state
        return state.copy(
            apiState = apiState.copy(
                formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.Highlighted(threadId),
            ),
        )
    }

    fun clearHighlight(state: ContactMessageThreadListState): ContactMessageThreadListState {
        val apiState = state.apiState as? ThreadListApiState.Success2 ?: return state
        return state.copy(
            apiState = apiState.copy(
                formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.FormHighlightNone,
            ),
        )
    }

    /** Focus on the form closes the message menu. */
    fun focusForm(state: ContactMessageThreadListState): ContactMessageThreadListState = hideMenu(state)

    /** Scrolling the list closes the message menu. */
    fun onScrollStarted(state: ContactMessageThreadListState): ContactMessageThreadListState = hideMenu(state)

    /** A tap on the form closes the message menu. */
    fun onFormTapped(state: ContactMessageThreadListState): ContactMessageThreadListState = hideMenu(state)

    /** A send that failed: the form keeps its content and can be sent again. */
    fun onSendFailed(state: ContactMessageThreadListState): ContactMessageThreadListState = resetMessageInputOptions(state)

    private fun hideMenu(state: ContactMessageThreadListState): ContactMessageThreadListState =
        state.copy(actionMenuState = MessageMenuState.MessageMenuHidden)
}
