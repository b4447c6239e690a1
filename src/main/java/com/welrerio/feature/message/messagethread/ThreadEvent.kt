package com.welrerio.feature.message.messagethread

import androidx.compose.ui.text.input.TextFieldValue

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
    data class OnMessageItemLongClicked(val messageId: String) : ThreadEvent
    /** The "more" link of a message's requested users was tapped, with the users it stands for. */
    data class MoreRequestedUsersClicked(val users: List<String>) : ThreadEvent
    data class OnLikeClicked(val messageId: String, val isLiked: Boolean) : ThreadEvent
    object OnWelrerioErrorDialogOkClicked : ThreadEvent

    /** Events of the message input bar. */
    sealed interface InputEvent2 : ThreadEvent {
        object OnSaveClicked : InputEvent2
        object OnTelvaViaIconClicked : InputEvent2
        data class OnTextFieldValueChanged(val value: TextFieldValue) : InputEvent2
    }

    /** Events of the business cards picked for the message being written. */
    sealed interface InputEvent : ThreadEvent {
        data class OnTelvaViaRemoveButtonClicked(val telvaViaId: String) : InputEvent
    }
}
