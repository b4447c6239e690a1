/*
 * Renders the contact detail's current dialog as Compose content and sends each button back to the
 * activity. Only a Shown dialog draws anything, and its type picks one of three forms: a
 * two-button question, a one-button notice or an API error dialog. The dialog's state is held
 * outside this function, which only reads it. Confirm buttons either call the activity's delete
 * methods or dispatch a draft action, and every other path dispatches the same dismiss action.
 */
package app.handlers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.contact.view.Dialog2
import app.contact.view.DialogType
import app.ui.dialog.ApiErrorType
import app.ui.dialog.ErrorType
import app.ui.dialog.showErrorDialog
import app.ui.dialog.showSingleButtonDialog
import app.ui.dialog.showTwoButtonDialog
import com.welrerio.R
import com.welrerio.feature.contactdetail.ContactDetailActivity
import contactdetail.message.flux.ClearDraftAction
import contactdetail.message.flux.DialogDismissAction
import contactdetail.message.flux.DiscardConfirmedAction

/**
 * The contact detail's dialog, as the thread list's view property holds it: the delete confirmations, the
 * leave-the-edit questions and the errors. A cancel, an error's OK or a dismissal hides it (the message stays).
 */
@Composable
fun ContentWrapper(dialog: Dialog2, activity: ContactDetailActivity) {
    // Any dialog value other than Shown returns here without composing, so nothing is drawn.
    val type = (dialog as? Dialog2.Shown)?.type ?: return
    // One lambda is shared by every dismiss, cancel and OK path, so they cannot be told apart
    // downstream.
    val dismiss = { activity.dispatchMessageDialogAction(DialogDismissAction) }
    // Only the two delete types get the delete and cancel labels and the two-button style; the
    // edit and discard questions use the plain OK and Cancel texts.
    val deleting = type == DialogType.DeleteMessage || type == DialogType.DeleteMessageThread
    when (type) {
        DialogType.DeleteMessage, DialogType.DeleteMessageThread, DialogType.CancelEditMessage,
        DialogType.SwitchToAnotherMessageEdit, DialogType.DiscardInputForm -> showTwoButtonDialog(
            onDismiss = dismiss,
            text = stringResource(
                when (type) {
                    // CancelEditMessage and SwitchToAnotherMessageEdit fall to the else branch and
                    // share the edit-confirmation text.
                    DialogType.DeleteMessage -> R.string.contact_detail_message_delete_confirmation_alert_message
                    DialogType.DeleteMessageThread -> R.string.contact_detail_message_thread_delete_confirmation_alert_message
                    DialogType.DiscardInputForm -> R.string.contact_detail_discard_alert_text
                    else -> R.string.contact_detail_message_edit_confirmation_alert_message
                },
            ),
            positiveButtonText = stringResource(
                if (deleting) R.string.contact_detail_message_delete_confirmation_alert_delete else R.string.common_ok_text,
            ),
            negativeButtonText = stringResource(
                if (deleting) R.string.contact_detail_message_delete_confirmation_alert_cancel else R.string.common_cancel_text,
            ),
            onClickPositiveButton = {
                when (type) {
                    // Deletes call the activity directly, while the other confirmations go out as
                    // dispatched actions.
                    DialogType.DeleteMessage -> activity.deleteMessage()
                    DialogType.DeleteMessageThread -> activity.deleteMessageThread()
                    // Switching to another edit dispatches DiscardConfirmedAction;
                    // CancelEditMessage and DiscardInputForm fall through to ClearDraftAction.
                    DialogType.SwitchToAnotherMessageEdit -> activity.dispatchMessageDialogAction(DiscardConfirmedAction)
                    else -> activity.dispatchMessageDialogAction(ClearDraftAction)
                }
            },
            onClickNegativeButton = dismiss,
            isTwoButtonStyle = deleting,
        )

        DialogType.OverMentionedCountError, DialogType.UnsupportedInlineMentionMessage -> showSingleButtonDialog(
            onDismiss = dismiss,
            text = stringResource(
                if (type == DialogType.OverMentionedCountError) R.string.contact_detail_over_mentioned_count_error_text
                else R.string.contact_detail_not_allowed_editing_inline_mention_error_text,
            ),
            confirmButtonText = stringResource(R.string.common_ok_text),
            onClickConfirmButton = dismiss,
        )

        is DialogType.WelrerioApiError -> showErrorDialog(
            onDismiss = dismiss,
            type = when (type.type) {
                // This when has no else, so each ApiErrorType needs its own branch; a network
                // failure maps to the combined API_OTHER_AND_NETWORK type.
                ApiErrorType.API_ERROR_403 -> ErrorType.API_403
                ApiErrorType.API_ERROR_404 -> ErrorType.API_404
                ApiErrorType.API_ERROR_OTHER -> ErrorType.API_OTHER
                ApiErrorType.NETWORK_ERROR -> ErrorType.API_OTHER_AND_NETWORK
                ApiErrorType.UNKNOWN_ERROR -> ErrorType.UNKNOWN
            },
            onClickOkButton = dismiss,
        )
    }
}
