/*
 * Pure state transitions for a contact's message-thread list: each function takes a
 * ContactMessageThreadListState and returns a changed copy, never mutating the input. The composer
 * lives in messageInputState, either Inactive or Active with a New or Edit action. Confirmations
 * go through dialogState, and list data through the Success2 apiState. Opening a composer over
 * unsent text first shows DiscardInputForm, and discardInputAndBeginNewMessage completes the
 * switch once the user confirms. Deleting a message adds a (thread, message) pair through
 * markMessagePending; removeReplyMessage, removeThread or onReactionError later clear that pair.
 * Mapping functions turn API messages into ContactMessage, a ContactMessage into an Edit composer,
 * and threads into Tracker rows.
 */
package app.contactmessage.state

import app.navigation2.PageNumber
import app.result.ApiResult
import app.ui.dialog.ApiErrorType

import telvavia.SelectedTelvaVia

import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.MessageReactionType
import com.welrerio.domain.entity.ContactMentionableTelvaVia
import com.welrerio.domain.entity.ContactMessage
import com.welrerio.domain.entity.ContactMessageReaction
import com.welrerio.domain.entity.ContactMessageThread
import com.welrerio.domain.entity.ContactMessageUser
import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserMessage

import contactmessage.MessageThreadAction
import contactmessage.ThreadAction

import java.util.Date

import message.UserMessage2

/**
 * Only the dialog is hidden; the composer and the list data are kept as they are.
 */
internal fun clearPendingState(current: ContactMessageThreadListState): ContactMessageThreadListState = current.copy(
    dialogState = DialogState.DialogHidden,
)

/**
 * Opens an empty reply composer for the thread and highlights that thread in the list. The cast of
 * apiState throws ClassCastException unless it is Success2, which is why requestMessageInput and
 * discardInputAndBeginNewMessage check that first.
 */
internal fun ContactMessageThreadListState.beginNewMessage(
    id: ThreadId,
): ContactMessageThreadListState {
    val newApiState = (apiState as ThreadListApiState.Success2).copy(
        formHighlightingState = ThreadListApiState.Success2.FormHighlightingState.Highlighted(id),
    )
    // The earlier composer is replaced, not merged, so its text, mentions and any Edit snapshot
    // are dropped.
    return copy(
        apiState = newApiState,
        messageInputState = MessageThreadAction.Active(
            message = "",
            messageInputType = ThreadAction.ReplyToThread(id),
            mentionableColleagueList = listOf(),
            mentionableGaldaRia = listOf(),
            actionType = MessageThreadAction.Active.ActiveActionType.New(isSending = false),
        ),
    )
}

internal fun setMessageInputState(
    current: ContactMessageThreadListState,
    messageInputState: MessageThreadAction.Active,
): ContactMessageThreadListState {
    return current.copy(messageInputState = messageInputState)
}

internal fun setColleagues(
    current: ContactMessageThreadListState,
    colleagueList: List<ContactMessageUser>,
): ContactMessageThreadListState {
    val state = current.messageInputState
    // The mentionable lists exist only inside an Active composer, so while input is Inactive this
    // returns current unchanged, as do the other setters below.
    if (state !is MessageThreadAction.Active) {
        return current
    }
    return current.copy(
        messageInputState = state.copy(mentionableColleagueList = colleagueList),
    )
}

/**
 * Replaces the whole selected-card list, whereas addTelvaVia appends a single card.
 */
internal fun setBizCards(
    current: ContactMessageThreadListState,
    galdaRia: List<SelectedTelvaVia>,
): ContactMessageThreadListState {
    val state = current.messageInputState
    if (state !is MessageThreadAction.Active) {
        return current
    }
    return current.copy(
        messageInputState = state.copy(mentionableGaldaRia = galdaRia),
    )
}

internal fun addMentionedColleague(
    current: ContactMessageThreadListState,
    colleague: ContactMessageUser,
): ContactMessageThreadListState {
    val state = current.messageInputState
    if (state !is MessageThreadAction.Active) {
        return current
    }
    // The colleague is appended without a duplicate check, so adding the same colleague twice
    // leaves two entries.
    return current.copy(
        messageInputState = state.copy(
            mentionableColleagueList = state.mentionableColleagueList + colleague,
        ),
    )
}

internal fun addTelvaVia(
    current: ContactMessageThreadListState,
    telvaVia: SelectedTelvaVia,
): ContactMessageThreadListState {
    val state = current.messageInputState
    if (state !is MessageThreadAction.Active) {
        return current
    }
    return current.copy(
        messageInputState = state.copy(
            mentionableGaldaRia = state.mentionableGaldaRia + telvaVia,
        ),
    )
}

/**
 * Closes the composer and hides the dialog in one copy, but leaves any thread highlight in
 * apiState untouched.
 */
internal fun resetMessageInput(current: ContactMessageThreadListState): ContactMessageThreadListState {
    return current.copy(
        messageInputState = MessageThreadAction.Inactive,
        dialogState = DialogState.DialogHidden,
    )
}

internal fun confirmEditChanges(current: ContactMessageThreadListState): ContactMessageThreadListState {
    val state = current.messageInputState
    if (state !is MessageThreadAction.Active) {
        return current
    }
    // Only an Edit action carries the initial snapshot, so a New composer is returned as it is.
    val editState = state.actionType as? MessageThreadAction.Active.ActiveActionType.Edit
        ?: return current

    // The text and both lists are compared with the snapshot taken when editing began, and list
    // equality is element-wise and order-sensitive. For example, editing "hi" to "hi!" and back to
    // "hi" counts as unchanged.
    val messageChanged = state.message != editState.initialMessage
    val colleagueChanged = state.mentionableColleagueList != editState.initialMentionableColleagueList
    val bizCardsChanged = state.mentionableGaldaRia != editState.initialMentionableGaldaRia

    return if (messageChanged || colleagueChanged || bizCardsChanged) {
        // When anything differs, a CancelEditMessage dialog asks the user instead of closing, so
        // edits are not dropped without a prompt; when nothing differs, the composer simply
        // closes.
        current.copy(dialogState = DialogState.DialogShown(MessageInputEffect.CancelEditMessage))
    }
    else {
        current.copy(messageInputState = MessageThreadAction.Inactive)
    }
}

internal fun cancelMessageInput(current: ContactMessageThreadListState): ContactMessageThreadListState {
    val state = current.messageInputState
    if (state !is MessageThreadAction.Active) {
        return current
    }

    // A composer with content, or any edit, is never closed here. Only an empty new message is
    // dismissed, and edits go through confirmEditChanges instead.
    if (state.hasContent() || state.actionType is MessageThreadAction.Active.ActiveActionType.Edit) {
        return current
    }

    return when (state.messageInputType) {
        is ThreadAction.CreateNewThread -> {
            current.copy(messageInputState = MessageThreadAction.Inactive)
        }
        is ThreadAction.ReplyToThread -> {
            // For a reply, the highlight set by beginNewMessage is also cleared. If the list is no
            // longer Success2, only the composer is closed.
            val apiState = current.apiState
            val newState = if (apiState is ThreadListApiState.Success2) {
                current.copy(
                    apiState = apiState.copy(
                        formHighlightingState =
                            ThreadListApiState.Success2.FormHighlightingState.FormHighlightNone,
                    ),
                )
            }
            else {
                current
            }
            newState.copy(messageInputState = MessageThreadAction.Inactive)
        }
    }
}

internal fun requestMessageInput(
    current: ContactMessageThreadListState,
    threadId: ThreadId,
): ContactMessageThreadListState {
    // Nothing happens until the list is Success2, and this guard also ensures that the cast in
    // beginNewMessage succeeds.
    if (current.apiState !is ThreadListApiState.Success2) {
        return current
    }

    return when (val state = current.messageInputState) {
        is MessageThreadAction.Active -> {
            when (val inputType = state.messageInputType) {
                is ThreadAction.CreateNewThread -> {
                    // Opening another thread while a new thread has unsent content asks first.
                    // DiscardInputForm carries the target thread so that
                    // discardInputAndBeginNewMessage can open it after confirmation.
                    if (state.hasContent()) {
                        return current.copy(
                            dialogState = DialogState.DialogShown(
                                MessageInputEffect.DiscardInputForm(threadId),
                            ),
                        )
                    }
                    current.beginNewMessage(threadId)
                }
                is ThreadAction.ReplyToThread -> {
                    // Tapping reply again on the thread already being replied to changes nothing.
                    // An Edit on that same thread falls through, so it can be replaced by a new
                    // reply.
                    if (inputType.threadId == threadId &&
                        state.actionType is MessageThreadAction.Active.ActiveActionType.New
                    ) {
                        return current
                    }
                    if (state.hasContent()) {
                        return current.copy(
                            dialogState = DialogState.DialogShown(
                                MessageInputEffect.DiscardInputForm(threadId),
                            ),
                        )
                    }
                    current.beginNewMessage(threadId)
                }
            }
        }
        MessageThreadAction.Inactive -> current.beginNewMessage(threadId)
    }
}

/**
 * Called after the discard dialog is confirmed. It skips the content check and hides the dialog in
 * the same step.
 */
internal fun discardInputAndBeginNewMessage(
    current: ContactMessageThreadListState,
    threadId: ThreadId,
): ContactMessageThreadListState {
    if (current.apiState !is ThreadListApiState.Success2) {
        return current
    }
    return current.beginNewMessage(threadId).copy(dialogState = DialogState.DialogHidden)
}

internal fun updateMessageText(
    current: ContactMessageThreadListState,
    message: String,
): ContactMessageThreadListState {
    val state = current.messageInputState
    if (state !is MessageThreadAction.Active) {
        return current
    }
    // Input longer than 4000 is cut to its first 4000; for example, a 4005-long paste keeps
    // indices 0 to 3999. Both length and take count UTF-16 code units.
    val truncatedMessage = if (message.length > 4000) {
        message.take(4000)
    }
    else {
        message
    }
    return current.copy(messageInputState = state.copy(message = truncatedMessage))
}

internal fun startSelfComment(
    current: ContactMessageThreadListState,
    contactOwnerId: String,
    contactOwnerName: String,
): ContactMessageThreadListState {
    // Starts a new thread addressed to the contact owner, and pre-fills that owner as the only
    // mentionable colleague.
    return when (current.messageInputState) {
        is MessageThreadAction.Active -> {
            val message = "メッセージ入力中に「コメントする」が押された。仕様上起こり得ないパターン。"
            // error() throws IllegalStateException carrying this message, so calling this while a
            // composer is open crashes rather than overwriting the composer.
            error(message)
        }
        MessageThreadAction.Inactive -> {
            return current.copy(
                messageInputState = MessageThreadAction.Active(
                    message = "",
                    messageInputType = ThreadAction.CreateNewThread(
                        contactOwnerId = contactOwnerId,
                        contactOwnerName = contactOwnerName,
                    ),
                    mentionableColleagueList = listOf(
                        ContactMessageUser(contactOwnerId, contactOwnerName, null),
                    ),
                    mentionableGaldaRia = listOf(),
                    actionType = MessageThreadAction.Active.ActiveActionType.New(
                        isSending = false,
                    ),
                ),
            )
        }
    }
}

/**
 * Replaces the action type with New, which drops any Edit snapshot, so confirmEditChanges no
 * longer applies.
 */
internal fun resetMessageInputOptions(current: ContactMessageThreadListState): ContactMessageThreadListState {
    val state = current.messageInputState
    if (state !is MessageThreadAction.Active) {
        return current
    }
    // isSending is reset to false, while the text and both mention lists are kept.
    return current.copy(
        messageInputState = state.copy(
            actionType = MessageThreadAction.Active.ActiveActionType.New(
                isSending = false,
            ),
        ),
    )
}

internal fun resetApiState(current: ContactMessageThreadListState): ContactMessageThreadListState {
    return current.copy(dialogState = DialogState.DialogHidden)
}

/**
 * Timestamps keep millisecond precision only. Missing mention lists become empty lists. The
 * reaction `when` is exhaustive, so a new MessageReactionType value fails to compile until it is
 * mapped here.
 */
internal fun UserMessage2.parseContactMessage(): ContactMessage {
    return ContactMessage(
        messageId = messageId,
        author = ContactMessageUser(author.userId, author.name, null),
        text = text,
        postedTimestamp = Date(postedTime.toEpochMilliseconds()),
        editedTimestamp = editedTime?.let { Date(it.toEpochMilliseconds()) },
        mentionedUsers = mentionedUsers?.map {
            ContactMessageUser(it.userId, it.name, null)
        }.orEmpty(),
        mentionedBizcards = mentionedBizCards?.map {
            ContactMentionableTelvaVia(it.cardId, it.companyName, it.fullName, null, it.departmentName)
        }.orEmpty(),
        reactions = reactions.map { reaction ->
            ContactMessageReaction(
                reactionType = when (reaction.reactionType) {
                    MessageReactionType.NONE -> MessageReactionType.NONE
                    MessageReactionType.LIKE -> MessageReactionType.LIKE
                },
                count = reaction.count,
            )
        },
        ownReactionType = when (ownReactionType) {
            MessageReactionType.NONE -> MessageReactionType.NONE
            MessageReactionType.LIKE -> MessageReactionType.LIKE
        },
    )
}

internal fun onReactionError(
    current: ContactMessageThreadListState,
    threadId: ThreadId,
    messageId: String,
    responseElse: ApiResult.ErrorResult,
): ContactMessageThreadListState {
    // Without a loaded list the state is returned unchanged, so no error dialog appears either.
    val state = current.apiState as? ThreadListApiState.Success2 ?: return current
    // Clears the pending mark for this message so its row stops counting as in progress, then
    // shows the mapped error dialog.
    return current.copy(
        apiState = state.copy(
            processingDeleteMessageIds = state.processingDeleteMessageIds - Pair(threadId, messageId),
        ),
        dialogState = DialogState.DialogShown(
            MessageInputEffect.WelrerioApiError(
                when (responseElse) {
                    // The `when` is used as a value with no else branch, so each ErrorResult case
                    // needs its own mapping. BadRequest and InternalServerError both map to
                    // API_ERROR_OTHER, and ForceLogout and UnexpectedError both map to
                    // UNKNOWN_ERROR.
                    ApiResult.BadRequest -> ApiErrorType.API_ERROR_OTHER
                    ApiResult.Forbidden -> ApiErrorType.API_ERROR_403
                    ApiResult.ForceLogout -> ApiErrorType.UNKNOWN_ERROR
                    ApiResult.InternalServerError -> ApiErrorType.API_ERROR_OTHER
                    ApiResult.NetworkError -> ApiErrorType.NETWORK_ERROR
                    ApiResult.NotFound -> ApiErrorType.API_ERROR_404
                    ApiResult.UnexpectedError -> ApiErrorType.UNKNOWN_ERROR
                },
            ),
        ),
    )
}

/**
 * Marks one message as in progress and hides the dialog, such as a delete confirmation. The key is
 * the (thread, message) pair, so the same message id in two threads stays distinct.
 */
internal fun markMessagePending(
    current: ContactMessageThreadListState,
    threadId: ThreadId,
    messageId: String,
): ContactMessageThreadListState {
    val state = current.apiState as? ThreadListApiState.Success2 ?: return current
    return current.copy(
        dialogState = DialogState.DialogHidden,
        apiState =
            state.copy(
                processingDeleteMessageIds = state.processingDeleteMessageIds + Pair(threadId, messageId),
            ),
    )
}

internal fun removeReplyMessage(
    current: ContactMessageThreadListState,
    threadId: ThreadId,
    messageId: String,
): ContactMessageThreadListState {
    val state = current.apiState as? ThreadListApiState.Success2 ?: return current
    val removed =
        state.items.map { item ->
            if (item.thread.threadId == threadId.toString()) {
                val replies = item.thread.latestReplyMessages
                item.copy(
                    thread = item.thread.copy(
                        latestReplyMessages = replies.filter { it.messageId != messageId },
                        replyMessageCount = item.thread.replyMessageCount - 1,
                    ),
                )
            }
            else {
                item
            }
        }
    // The list change and the clearing of the pending mark happen in one copy, so the row and its
    // in-progress flag update together.
    return current.copy(
        apiState =
            state.copy(
                items = removed,
                processingDeleteMessageIds = state.processingDeleteMessageIds - Pair(threadId, messageId),
            ),
    )
}

internal fun removeThread(
    current: ContactMessageThreadListState,
    threadId: ThreadId,
    messageId: String,
): ContactMessageThreadListState {
    val state = current.apiState as? ThreadListApiState.Success2 ?: return current
    // The whole thread is dropped, and messageId is used only to clear its pending mark.
    val removed = state.items.filter { it.thread.threadId != threadId.toString() }
    return current.copy(
        apiState =
            state.copy(
                items = removed,
                processingDeleteMessageIds = state.processingDeleteMessageIds - Pair(threadId, messageId),
            ),
    )
}

/**
 * Hides the dialog and keeps every other part of the state.
 */
internal fun resetToInitial(current: ContactMessageThreadListState) = current.copy(
    dialogState = DialogState.DialogHidden,
)

internal fun clearApiState(current: ContactMessageThreadListState) = current.copy(
    dialogState = DialogState.DialogHidden,
)

/** `UserMessage` を `ContactMessage` に変換する。リアクションは空になる。 */
internal fun UserMessage.toContactMessage(): ContactMessage = ContactMessage(
    messageId = messageId,
    author = ContactMessageUser(
        author?.userId ?: "",
        author?.name ?: "",
        null,
    ),
    text = text,
    postedTimestamp = postedTime,
    editedTimestamp = editedTime,
    mentionedUsers = mentionedUsers?.map {
        ContactMessageUser(it.userId, it.name, null)
    }.orEmpty(),
    mentionedBizcards = mentionedBizCards?.map {
        ContactMentionableTelvaVia(
            it.id,
            it.companyName,
            it.fullName,
            null,
            it.departmentName,
        )
    }.orEmpty(),
    reactions = emptyList(),
    ownReactionType = MessageReactionType.NONE,
)

/** 編集用の [MessageThreadAction.Active] に変換する。 */
internal fun ContactMessage.toMessageInputState(
    threadId: ThreadId,
    isNewThread: Boolean,
): MessageThreadAction.Active {
    // When isNewThread is true, the edit is rebuilt as CreateNewThread from the message author's
    // id and name. Otherwise it becomes ReplyToThread for threadId.
    val inputType = if (isNewThread) {
        ThreadAction.CreateNewThread(author.userId, author.name)
    }
    else {
        ThreadAction.ReplyToThread(threadId)
    }
    // The person id and title are not available from the message, so they stay blank; every card is
    // treated as AVAILABLE.
    val mentionableGaldaRia = mentionedBizcards.map {
        SelectedTelvaVia(
            personId = "",
            telvaViaId = it.id,
            companyName = it.companyName,
            departmentName = it.departmentName,
            title = null,
            lastName = it.lastName,
            firstName = it.firstName,
            telvaViaEntryStatus = TelvaViaEntryStatus.AVAILABLE,
        )
    }

    // The snapshot holds the same lists as the live fields. confirmEditChanges therefore sees no
    // change until the text or a list is replaced by a setter.
    return MessageThreadAction.Active(
        message = text,
        messageInputType = inputType,
        mentionableColleagueList = mentionedUsers,
        mentionableGaldaRia = mentionableGaldaRia,
        actionType = MessageThreadAction.Active.ActiveActionType.Edit(
            threadId = threadId,
            messageId = messageId,
            initialMessage = text,
            initialMentionableColleagueList = mentionedUsers,
            initialMentionableGaldaRia = mentionableGaldaRia,
            isSaving = false,
        ),
    )
}

/** [List<ContactMessageThread>] を [List<Tracker>] に変換する。 */
internal fun List<ContactMessageThread>.wrapThreads(): ArrayList<Tracker> =
    ArrayList(map { thread ->
        Tracker(
            thread = thread,
            loadNext = PageNumber(1),
            loadState = Tracker.LoadState.NOT_LOADING,
        )
    })
