/*
 * Renders a message thread screen from one MessageThreadViewProperty snapshot and sends user
 * actions back as ThreadEvent values through a single onAction callback. The body area shows
 * loading, list, empty or error content according to loadState, and the create-message section
 * always sits below it in the same column. After the layout, menuState is reported as a
 * bottom-sheet event on each composition, and dialogState picks at most one confirmation, message
 * or API error dialog. The class keeps no state of its own: the scroll position lives in the
 * passed listState, and everything else is read from state.
 */
package app.message.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.history.ErrorDialogState
import app.chat.history.ErrorDialogType
import app.chat.history.LoadState
import app.chat.history.MenuState
import app.chat.history.MessageThreadViewProperty
import app.feed.ui.ErrorContent
import app.message.component.MessageThreadLoading
import app.message.component.NotFoundErrorContent
import app.message.component.RetryErrorContent
import app.support.FlowWrapper
import app.ui.alert.ApiErrorDialog
import app.ui.alert.ApiErrorType
import app.ui.alert.ConfirmationDialog
import app.ui.alert.MessageDialog
import app.ui.dialog.DialogType
import app.util2.ComposeUtils
import app.util2.EmptyContent
import com.welrerio.R
import com.welrerio.feature.message.messagethread.ThreadEvent

/**
 * Holds what one composition of the thread screen needs. Calling the instance like a function
 * draws the screen, so callers build it with the current state and invoke it with the padding they
 * received.
 */
class MessageThreadContent2(
    private val state: MessageThreadViewProperty,
    private val onAction: (ThreadEvent) -> Unit,
    private val listState: LazyListState,
    private val imageLoader: FlowWrapper,
) {

    /**
     * Draws the column first, then the menu report, then any dialog. Because every branch reads
     * straight from state, a new state object with a new instance produces the new screen.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Inside this column, each body branch takes weight(1f) so that it fills the height left
        // over after the create-message section, which keeps that section pinned at the bottom.
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Binding loadState lets the Shown branch pass the smart-cast value on to the list
            // items.
            when (val loadState = state.loadState) {
                LoadState.Loading -> {
                    MessageThreadLoading(modifier = Modifier.fillMaxWidth().weight(1f))
                }
                is LoadState.Shown -> {
                    // The caller's listState is used so the scroll position survives recomposition
                    // and can be driven from outside, for example to scroll to a new message.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        contentPadding = PaddingValues(16.dp),
                    ) {
                        // The item rows are built by the messageThreadItems extension from the
                        // loaded content. Row clicks reach the same onAction as the rest of the
                        // screen.
                        messageThreadItems(loadState, onAction)
                    }
                }
                LoadState.Hidden -> {
                    // This branch has weight but no fillMaxWidth, so only the height is stretched.
                    EmptyContent(modifier = Modifier.weight(1f))
                }
                // API and network failures share one retry screen. Its button sends
                // RetryButtonClicked so that the handler can start loading again.
                LoadState.ErrorState.ApiError, LoadState.ErrorState.NetworkError -> RetryErrorContent(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onRetryClick = { onAction(ThreadEvent.RetryButtonClicked) }
                )
                // A missing thread offers no retry, only a back action.
                LoadState.ErrorState.NotFoundError -> NotFoundErrorContent(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onBackClick = { onAction(ThreadEvent.BackButtonClicked) }
                )
                // The license error screen passes no callback, so it offers no action from this
                // view.
                LoadState.ErrorState.LicenseError -> ErrorContent(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    iconResId = R.drawable.designkit_ic_warning,
                    titleResId = R.string.error_api_no_license_title_text
                )
                // This branch draws nothing in the body and emits no weighted child, so the
                // create-message section is not pushed to the bottom while it is active.
                LoadState.ErrorState.UnknownError -> {
                    // Keying on Unit runs the effect once each time this branch enters
                    // composition. Recomposing inside the branch does not resend the event, but
                    // leaving and coming back does.
                    LaunchedEffect(Unit) {
                        onAction(ThreadEvent.UnknownErrorShown)
                    }
                }
            }

            // Shown for every load state, including loading and errors. Its input events go
            // through the same onAction.
            CreateMessageSection(
                viewUiState = state.createMessageSection,
                imageLoader = imageLoader,
                modifier = Modifier.fillMaxWidth(),
                onAction = onAction
            )
        }

        // The menu visibility is reported on every composition
        when (val menuState = state.menuState) {
            is MenuState.MenuStateShown -> {
                // The call happens during composition rather than in an effect, so each
                // recomposition while the menu is open sends BottomSheetShown again with the same
                // menuState.
                onAction.invoke(ThreadEvent.BottomSheetShown(menuState))
            }
            MenuState.MenuStateHidden -> {
                // Likewise, a hidden menu is reported again on every recomposition, not only when
                // it closes.
                onAction.invoke(ThreadEvent.BottomSheetHidden)
            }
        }

        // Because state holds a single dialogState, at most one dialog is composed at a time.
        when (val dialogState = state.dialogState) {
            is ErrorDialogState.Shown -> {
                when (dialogState.type) {
                    // Marked destructive and paired with the thread deletion dialog below, which
                    // reuses these delete and cancel labels with its own message.
                    ErrorDialogType.DeleteMessage -> ConfirmationDialog(
                        message = ComposeUtils.getStringRes(R.string.message_delete_confirmation_alert_message),
                        confirmText = ComposeUtils.getStringRes(R.string.message_delete_confirmation_alert_delete),
                        dismissText = ComposeUtils.getStringRes(R.string.message_delete_confirmation_alert_cancel),
                        onConfirm = { onAction(ThreadEvent.DeleteMessageDialogDeleteButtonClicked) },
                        onDismiss = { onAction(ThreadEvent.DeleteMessageDialogCancelButtonClicked) },
                        isDestructive = true
                    )
                    ErrorDialogType.DeleteThread -> ConfirmationDialog(
                        message = ComposeUtils.getStringRes(R.string.message_thread_delete_confirmation_alert_message),
                        confirmText = ComposeUtils.getStringRes(R.string.message_delete_confirmation_alert_delete),
                        dismissText = ComposeUtils.getStringRes(R.string.message_delete_confirmation_alert_cancel),
                        onConfirm = { onAction(ThreadEvent.DeleteThreadDialogDeleteButtonClicked) },
                        onDismiss = { onAction(ThreadEvent.DeleteThreadDialogCancelButtonClicked) },
                        isDestructive = true
                    )
                    // This is the first of three non-destructive OK/Cancel confirmations. Both of
                    // its buttons send edit events, and its message text is the same one used for
                    // ReplyExcluded.
                    ErrorDialogType.EditGaldaRiaFromExcluded -> ConfirmationDialog(
                        message = ComposeUtils.getStringRes(R.string.message_edit_confirmation_alert_message),
                        confirmText = ComposeUtils.getStringRes(R.string.common_ok_text),
                        dismissText = ComposeUtils.getStringRes(R.string.common_cancel_text),
                        onConfirm = { onAction(ThreadEvent.EditOkButtonClicked) },
                        onDismiss = { onAction(ThreadEvent.EditCancelButtonClicked) }
                    )
                    // Asks for confirmation before removing a contact. OK sends
                    // RemoveContactOkButtonClicked.
                    ErrorDialogType.DeleteConfirmation -> ConfirmationDialog(
                        message = ComposeUtils.getStringRes(R.string.message_remove_contact_confirmation_alert_message),
                        confirmText = ComposeUtils.getStringRes(R.string.common_ok_text),
                        dismissText = ComposeUtils.getStringRes(R.string.common_cancel_text),
                        onConfirm = { onAction(ThreadEvent.RemoveContactOkButtonClicked) },
                        onDismiss = { onAction(ThreadEvent.RemoveContactCancelButtonClicked) }
                    )
                    ErrorDialogType.ExitEditing -> ConfirmationDialog(
                        message = ComposeUtils.getStringRes(R.string.message_cancel_edit_confirmation_alert_message),
                        confirmText = ComposeUtils.getStringRes(R.string.common_ok_text),
                        dismissText = ComposeUtils.getStringRes(R.string.common_cancel_text),
                        onConfirm = { onAction(ThreadEvent.ExitEditOkButtonClicked) },
                        onDismiss = { onAction(ThreadEvent.ExitEditCancelButtonClicked) }
                    )
                    ErrorDialogType.ReplyExcluded -> ConfirmationDialog(
                        message = ComposeUtils.getStringRes(R.string.message_edit_confirmation_alert_message),
                        confirmText = ComposeUtils.getStringRes(R.string.common_ok_text),
                        dismissText = ComposeUtils.getStringRes(R.string.common_cancel_text),
                        onConfirm = { onAction(ThreadEvent.ReplyExcludedOkButtonClicked) },
                        onDismiss = { onAction(ThreadEvent.ReplyExcludedCancelButtonClicked) }
                    )
                    // The single-button dialogs pass only onConfirm, so confirming is the only
                    // event they send.
                    ErrorDialogType.MentionCountError -> MessageDialog(
                        message = ComposeUtils.getStringRes(R.string.message_over_mentioned_count_error_text),
                        confirmText = ComposeUtils.getStringRes(R.string.common_ok_text),
                        onConfirm = { onAction(ThreadEvent.MentionCountErrorConfirmButtonClicked) }
                    )
                    ErrorDialogType.DeleteInlineMentionedInput -> MessageDialog(
                        message = ComposeUtils.getStringRes(R.string.message_not_allowed_editing_inline_mention_error_text),
                        confirmText = ComposeUtils.getStringRes(R.string.common_ok_text),
                        onConfirm = { onAction(ThreadEvent.InlineMentionInputErrorConfirmButtonClicked) }
                    )
                    ErrorDialogType.ReactionTooManyRequestsNum -> MessageDialog(
                        message = ComposeUtils.getStringRes(R.string.message_reaction_too_many_requests_dialog_description_text),
                        confirmText = ComposeUtils.getStringRes(R.string.common_ok_text),
                        onConfirm = { onAction(ThreadEvent.ReactionTooManyRequestsNumErrorConfirmButtonClicked) }
                    )
                }
            }
            is ErrorDialogState.ApiErrorShown -> {
                // Translates the screen's DialogType into the ApiErrorDialog's ApiErrorType one to
                // one. As an expression without else, the when must cover every DialogType, so
                // adding a type requires a branch here.
                val errorType = when (dialogState.dialogType) {
                    DialogType.ApiError403Type -> {
                        ApiErrorType.API_ERROR_403
                    }
                    DialogType.ApiError404Type -> {
                        ApiErrorType.API_ERROR_404
                    }
                    DialogType.ApiErrorOtherType -> {
                        ApiErrorType.API_ERROR_OTHER
                    }
                    DialogType.NetworkErrorType -> {
                        ApiErrorType.NETWORK_ERROR
                    }
                    DialogType.UnknownErrorType -> {
                        ApiErrorType.UNKNOWN_ERROR
                    }
                }
                // Dismissing the API error dialog is reported as ErrorDialogConfirmButtonClicked,
                // the same event whatever the error type.
                ApiErrorDialog(
                    errorType = errorType,
                    onDismiss = { onAction(ThreadEvent.ErrorDialogConfirmButtonClicked) }
                )
            }
            // When no dialog is requested, nothing is composed.
            ErrorDialogState.Hidden -> {
            }
        }
    }
}
