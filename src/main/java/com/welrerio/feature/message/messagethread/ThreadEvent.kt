package com.welrerio.feature.message.messagethread

import androidx.compose.ui.text.input.TextFieldValue
import app.message.contact.MessageContextMenuState.ContextMenuViewProperty
import app.message.contact.MessageContextMenuState.ContextMenuViewProperty.ContextMenuAction

/**
 * What the user does on the message thread screen; the screen hands each one to its view model.
 */
sealed interface ThreadEvent {
    object OnRetryClicked : ThreadEvent
    object OnNotFoundError : ThreadEvent
    object OnDeleteClicked : ThreadEvent
    object OnCancelClickedInConfirmBackScreenDialog : ThreadEvent
    object OnOkClickedInOverMentionedCountErrorDialog : ThreadEvent
    object OnTooManyReactionErrorDialogOkClicked : ThreadEvent
    object OnNotAllowedEditingInlineMentionErrorDialogOkClicked : ThreadEvent
    object OnInit : ThreadEvent
    object OnContactClicked : ThreadEvent
    data class OnMessageLinkClicked(val url: String) : ThreadEvent
    data class OnTelvaViaClicked(val telvaViaId: String) : ThreadEvent
    data class OnLikeIconClicked(val messageId: String) : ThreadEvent
    /** A long tap on a message; [viewProperty] is the menu it opens (copying only, unless the tap says more). */
    data class OnMessageItemLongClicked(
        val messageId: String,
        val viewProperty: ContextMenuViewProperty = ContextMenuViewProperty(listOf(ContextMenuAction.COPY)),
    ) : ThreadEvent
    /** The "more" link of a message's requested users was tapped, with the users it stands for. */
    data class MoreRequestedUsersClicked(val users: List<String>) : ThreadEvent
    data class OnLikeClicked(val messageId: String, val isLiked: Boolean) : ThreadEvent
    object OnWelrerioErrorDialogOkClicked : ThreadEvent
    object OnMentionIconClicked : ThreadEvent
    object OnMoreJoiningUsersClicked : ThreadEvent
    /** Users (ids) picked to add to the thread, or to ask to join it. */
    data class OnUsersAdded(val addedUsers: List<String>) : ThreadEvent
    data class OnUsersRequested(val requestedUsers: List<String>) : ThreadEvent
    object DismissContextMenu : ThreadEvent
    data class OnMessageSelected(val messageId: String) : ThreadEvent
    object OnDeleteThreadClicked : ThreadEvent
    object OnToolbarClicked : ThreadEvent
    object OnBackClicked : ThreadEvent
    object OnCancelClickedInRemoveContactConfirmationDialog : ThreadEvent
    object OnOkClickedInRemoveContactConfirmationDialog : ThreadEvent
    object OnCancelClickedInEditConfirmationDialog : ThreadEvent
    object OnOkClickedInEditConfirmationDialog : ThreadEvent
    object OnOkClickedInEditCancelConfirmationDialog : ThreadEvent
    object OnCancelClickedInEditCancelConfirmationDialog : ThreadEvent
    object OnOkClickedInConfirmBackScreenDialog : ThreadEvent

    /** Events of the message input bar. */
    sealed interface InputEvent2 : ThreadEvent {
        object OnSaveClicked : InputEvent2
        object OnTelvaViaIconClicked : InputEvent2
        data class OnTextFieldValueChanged(val value: TextFieldValue) : InputEvent2
        object OnMentionClicked : InputEvent2
        object OnAttachClicked : InputEvent2
        object OnCancelEditClicked : InputEvent2
        object OnCloseClicked : InputEvent2
    }

    /** Events of the business cards picked for the message being written. */
    sealed interface InputEvent : ThreadEvent {
        data class OnTelvaViaRemoveButtonClicked(val telvaViaId: String) : InputEvent
    }
}
