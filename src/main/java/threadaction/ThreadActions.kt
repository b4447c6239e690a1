package threadaction

import event.Action
import mention.MentionUser

// What the message thread screen's events ask of its stores (app.di.ActionDispatcher kind 2 dispatches them through
// the screen's action creators).

/** Load the thread again after a failure. */
object RetryAction : Action

/** Show the users mentioned in the message being written. */
data class ShowMentionedUsersAction(val mentionedIds: List<String>) : Action

/** Offer these users to mention; [text] is the text being edited, null for a new message. */
data class ShowMentionCandidatesAction(val candidates: List<MentionUser>, val text: String?) : Action

/** Open the business card [telvaViaId] shown in a message. */
data class OpenBizCardAction(val telvaViaId: String) : Action

/** Show the users joining the thread whose first message the person [personId] wrote. */
data class ShowJoiningUsersAction(val personId: String) : Action

/** Add these users (ids) to the thread. */
data class AddUsersAction(val users: List<String>) : Action

/** Ask these users (ids) to join the thread. */
data class RequestUsersAction(val users: List<String>) : Action

/** The input's text and selection changed. */
data class ChangeTextAction(val text: String, val selectionStart: Int, val selectionEnd: Int) : Action

/** The message [messageId] was picked. */
data class SelectMessageAction(val messageId: String) : Action

/** The toolbar was tapped. */
object ToolbarClickAction : Action

/** Back was pressed. */
object BackAction : Action

/** The contact removal was confirmed, or cancelled. */
object RemoveContactAction : Action
object CancelRemoveContactAction : Action

/** The edit confirmation was answered OK, or cancelled. */
object ConfirmEditAction : Action
object CancelEditConfirmationAction : Action

/** Cancelling the edit was confirmed (the edit ends), or withdrawn (the edit goes on). */
object CancelEditAction : Action
object ContinueEditAction : Action

/** Ask whether to cancel the edit. */
object ShowEditCancelConfirmationAction : Action

/** Save the edited message. */
object SaveMessageAction : Action

/** Close the input. */
object CloseInputAction : Action

/** Take the business card [telvaViaId] off the message being written. */
data class RemoveBizCardAction(val telvaViaId: String) : Action

/** Like the message [messageId], or take the like back. */
data class ToggleLikeAction(val messageId: String) : Action

/** The error dialogs closed: too many mentions, an inline mention that can't be edited, too many reactions. */
object DismissOverMentionedErrorAction : Action
object DismissInlineMentionErrorAction : Action
object DismissTooManyReactionErrorAction : Action

/** Leaving the screen was confirmed, or cancelled. */
object ConfirmBackAction : Action
object CancelBackAction : Action

/** Pick a file to attach. */
object OpenAttachmentAction : Action

/** Ask whether to delete the selected message, or the whole thread. */
object ShowDeleteConfirmationAction : Action
object ShowDeleteThreadConfirmationAction : Action

/** The screen's error dialog was closed with OK. */
object DismissErrorDialogAction : Action
