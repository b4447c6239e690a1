package contactdetail.message.flux

import com.welrerio.domain.entity.ThreadId
import event.Action

// The actions the thread-list store (ContactMessageThreadListStore) reduces, under the names it
// matches them by; most are the build's own actions of this screen.

/** The thread list's page loads, as ContactMessageThreadListFetchActionCreator dispatches them. */
typealias ListContent = contactdetail.message.flux.ContactMessageThreadListState

/** One page of a thread's replies, as FetchContactMessageActionCreator dispatches it. */
typealias ReplyListAction = FetchContactMessageAction

/** A reaction toggle on a message. */
typealias ReactionAction = ToggleMessageReactionAction

/** Saving an edited message, as SaveEditedContactMessageActionCreator dispatches it. */
typealias EditMessageAction = SaveEditedContactMessageAction

/** "Delete" chosen on the message menu. */
typealias DeleteMenuAction = thread.DeleteMessageAction

/** Deleting a thread (its first message) and deleting a reply. */
typealias DeleteThreadAction = DeleteContactMessageThreadAction
typealias DeleteReplyAction = DeleteContactMessageAction

/** Cancel on the dialog asking whether to discard the message being written. */
typealias DialogCancelAction = CancelDiscardInputFormAction

/** The dialogs the store shows, as the list's state holds them. */
typealias DialogType = app.contactmessage.state.MessageInputEffect

/** One thread of the list with the paging of its replies. */
typealias ThreadItem = app.contactmessage.state.Tracker

/** OK on the dialog asking whether to drop the draft for another message's edit. */
data object DiscardConfirmedAction : Action

/** Cancel tapped while editing a message: closes the edit, asking first if anything changed. */
data object EditCancelAction : Action

/** The draft is thrown away: the form closes and any dialog is hidden. */
data object ClearDraftAction : Action

/** A dialog of the list was dismissed (OK on an error, or outside tap). */
data object DialogDismissAction : Action

/** Back pressed while the form is open: an empty new message closes. */
data object BackAction : Action

/** A thread's reply form is highlighted (the thread being replied to). */
data class HighlightThreadAction(val threadId: ThreadId) : Action

/** No thread's reply form is highlighted. */
data object ClearHighlightAction : Action

/** The message form took focus. */
data object FormFocusAction : Action

/** The list started scrolling. */
data object ScrollStartAction : Action

/** The message form was tapped. */
data object FormTapAction : Action
