package contactdetail.message.flux

import com.welrerio.domain.entity.ThreadId
import event.Action

// The actions the thread-list store (ContactMessageThreadListStore) reduces that no other file
// holds; the build's own actions of this screen it imports under its names.

/** Cancel on the dialog asking whether to discard the message being written. */
typealias DialogCancelAction = CancelDiscardInputFormAction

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
