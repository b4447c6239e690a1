/*
 * Lists the alerts the thread screen shows through DialogState.Show. Alerts tied to one message
 * carry its messageId. WelrerioActionError carries the DialogType that handleApiError picks from
 * the failed ApiResult.
 */
package app.messagethread

import dialog.DialogType

sealed class ThreadAlert {

    data object ConfirmToBackScreen : ThreadAlert()

    data class ConfirmToEditOther(val messageId: String) : ThreadAlert()

    data class ConfirmToDeleteMessage(val messageId: String) : ThreadAlert()

    data class ConfirmToDeleteMessageThread(val messageId: String) : ThreadAlert()

    data object ConfirmToRemoveContact : ThreadAlert()

    data object ConfirmToCancelEditing : ThreadAlert()

    data class WelrerioActionError(val type: DialogType) : ThreadAlert()

    data object TooManyReactionError : ThreadAlert()

    data object OverMentionedCountError : ThreadAlert()

    data object UnsupportedInlineMentionMessageError : ThreadAlert()
}
