package app.contact.view

import app.ui.dialog.ApiErrorType

/**
 * One case per MessageInputEffect handled in the mapper; only the API error carries data.
 */
sealed class DialogType {
    data class WelrerioApiError(val type: ApiErrorType) : DialogType()
    data object DeleteMessage : DialogType()
    data object DeleteMessageThread : DialogType()
    data object CancelEditMessage : DialogType()
    data object SwitchToAnotherMessageEdit : DialogType()
    data object DiscardInputForm : DialogType()
    data object OverMentionedCountError : DialogType()
    data object UnsupportedInlineMentionMessage : DialogType()
}
