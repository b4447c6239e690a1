/*
 * Each state change runs through onAction, which keeps only actions wrapped in a ScopedAction and
 * unwraps them. The unwrapped action goes to reduce, which returns a whole new MessageThreadState.
 * That state is stored in one MutableStateFlow, and readers see it through stateFlow or state.
 * Changes to the composer go through MessageThreadReducer.copyCreateMessageState, so fields an
 * action does not name keep their values.
 */
package messagethread

import app.mention.MentionUser
import app.messagethread.ComposeState
import app.messagethread.ContactLookupResult
import app.messagethread.DialogState
import app.messagethread.MessageThreadReducer
import app.messagethread.MessageThreadState
import app.messagethread.MessageVisibility
import app.messagethread.PollingState
import app.messagethread.ThreadDetailState
import app.store.ActionDispatcher
import app.store.ScopedAction
import app.store.StatefulSubscriber
import app.store.StoreAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The thread screen's state: the thread as fetched (MessageFetchAction), the reply or new message being written
 * (EditMessageAction) and its sending (ReplyAction). A sent reply joins the thread's replies and empties the composer;
 * a sent new message (to [newMessageUsers]) makes the composer reply in the thread it opened.
 */
class MessageThreadStateStore(
    dispatcher: ActionDispatcher,
    threadId: String,
    newMessageUsers: List<MentionUser>? = null,
) : StatefulSubscriber<MessageThreadState, MessageThreadState, Nothing>(dispatcher) {

    private val reducer = MessageThreadReducer()

    /**
     * The store starts with no fetch begun, and the composer is empty with its cursor at 0..0, an
     * empty list and sending false. The composer is a CreateThread to newMessageUsers when they
     * are given, otherwise a PostMessage into threadId.
     */
    private val states = MutableStateFlow(
        MessageThreadState(
            ThreadDetailState.ThreadDetailNotStarted,
            ContactLookupResult.None,
            if (newMessageUsers != null) ComposeState.CreateThread("", ComposeState.TextRange(0, 0), emptyList(), false, newMessageUsers)
            else ComposeState.ThreadSubmitAction.PostMessage("", ComposeState.TextRange(0, 0), emptyList(), false, threadId),
            MessageVisibility.Hidden,
            null,
            DialogState.Hidden,
            PollingState(fetching = false, skipUpdate = false),
        )
    )

    val stateFlow: StateFlow<MessageThreadState> get() = states

    override val state: MessageThreadState get() = states.value

    override fun onAction(action: StoreAction) {
        // The scope is compared by identity (!==). An action scoped to another store on the same
        // dispatcher is therefore dropped, even if its scope is equal. Unscoped actions are
        // dropped as well.
        if (action !is ScopedAction || action.scope !== getScope()) return
        // Setting a MutableStateFlow to a value equal to the current one emits nothing, so actions
        // that change nothing reach no collector.
        states.value = reduce(states.value, action.original)
    }

    /**
     * A FetchStarted that arrives after a successful load keeps the loaded thread instead of going
     * back to loading, so a repeated fetch does not blank the screen. Succeeded starts both sets
     * empty. Any action not listed returns the state unchanged.
     */
    private fun reduce(current: MessageThreadState, action: StoreAction): MessageThreadState = when (action) {
        is MessageFetchAction.FetchStarted ->
            if (current.messageApiState is ThreadDetailState.ThreadDetailSuccess) current
            else current.copy(messageApiState = ThreadDetailState.ThreadDetailLoading)
        is MessageFetchAction.Succeeded -> current.copy(
            messageApiState = ThreadDetailState.ThreadDetailSuccess(action.getMessageResponse.messageThreadDetail, emptySet(), emptySet()),
        )
        is MessageFetchAction.ErrorOccurred -> current.copy(messageApiState = ThreadDetailState.ThreadDetailError(action.responseError))
        is EditMessageAction -> current.copy(
            createMessageState = reducer.copyCreateMessageState(
                current.createMessageState,
                message = action.newMessage,
                selection = ComposeState.TextRange(action.selectionStart, action.selectionEnd),
            ),
        )
        is ReplyAction.Start -> current.copy(createMessageState = reducer.copyCreateMessageState(current.createMessageState, sending = true))
        is ReplyAction.ReplySuccess -> {
            // The value is read into a local so the check below can smart-cast it to
            // ThreadDetailSuccess.
            val detail = current.messageApiState
            current.copy(
                messageApiState = if (detail is ThreadDetailState.ThreadDetailSuccess) {
                    // The sent message is appended after the last reply. If the thread is not
                    // loaded (not started, loading or error), its state is left as it was and the
                    // reply is not recorded. The composer is still cleared, while the failure
                    // cases below only reset sending and keep the typed text.
                    detail.copy(messageThreadDetail = detail.messageThreadDetail.copy(replyMessages = detail.messageThreadDetail.replyMessages + action.messageBody))
                } else detail,
                createMessageState = reducer.copyCreateMessageState(
                    current.createMessageState, message = "", selection = ComposeState.TextRange(0, 0), telvaViaIds = emptyList(), sending = false,
                ),
            )
        }
        // A sent new message opened its thread: what is written next is a reply in it.
        is ReplyAction.InitialSendSuccess -> current.copy(
            createMessageState = ComposeState.ThreadSubmitAction.PostMessage("", ComposeState.TextRange(0, 0), emptyList(), false, action.threadId),
        )
        is ReplyAction.InitialSendFailure -> current.copy(createMessageState = reducer.copyCreateMessageState(current.createMessageState, sending = false))
        is ReplyAction.ReplyFailure -> current.copy(createMessageState = reducer.copyCreateMessageState(current.createMessageState, sending = false))
        else -> current
    }
}
