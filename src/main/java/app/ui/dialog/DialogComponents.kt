/*
 * Builds Material AlertDialogs for this package. An error type is mapped to a localized message
 * and shown in a one-button dialog, while the two-button variant adds a dismiss slot. The button
 * labels are drawn by the small label classes here, and dismissal by back press or outside tap is
 * controlled through DialogProperties.
 */
package app.ui.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.theme.TextStyles
import com.welrerio.R

/**
 * Both dismiss flags default to false here, unlike the DialogProperties defaults, so back press
 * and outside taps reach onDismiss only if the caller enables them.
 */
@Composable
fun showErrorDialog(
    onDismiss: () -> Unit = {},
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
    type: ErrorType,
    onClickOkButton: () -> Unit
) {
    val errorMessage: String = when (type) {
        ErrorType.API_403 -> stringResource(R.string.uicomponent_compose_error_dialog_api_403)
        ErrorType.API_404 -> stringResource(R.string.uicomponent_compose_error_dialog_api_404)
        // The two API error types share one message.
        ErrorType.API_OTHER_AND_NETWORK, ErrorType.API_OTHER -> stringResource(R.string.uicomponent_compose_error_dialog_api_other_and_network)
        ErrorType.UNKNOWN -> stringResource(R.string.uicomponent_compose_error_dialog_unknown)
    }

    showSingleButtonDialog(
        onDismiss = onDismiss,
        text = errorMessage,
        confirmButtonText = stringResource(R.string.common_ok_text),
        onClickConfirmButton = onClickOkButton,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside
        )
    )
}

/**
 * properties defaults to DialogProperties(), so back press and outside taps reach onDismiss unless
 * the caller passes other settings.
 */
@Composable
fun showSingleButtonDialog(
    onDismiss: () -> Unit = {},
    text: String,
    confirmButtonText: String,
    onClickConfirmButton: () -> Unit,
    properties: DialogProperties = DialogProperties(),
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onClickConfirmButton) {
                ConfirmButtonContent(confirmButtonText).invoke()
            }
        },
        text = {
            Text(text = text, style = TextStyles.body)
        },
        properties = properties
    )
}

/**
 * The positive button fills AlertDialog's confirm slot and the negative button fills its dismiss
 * slot. modifier applies to the dialog itself.
 */
@Composable
fun showTwoButtonDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    text: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onClickPositiveButton: () -> Unit,
    onClickNegativeButton: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    isTwoButtonStyle: Boolean = false
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onClickPositiveButton) {
                // isTwoButtonStyle is passed as the label's colour flag, so true selects the
                // highlighted colour for the positive button only.
                PositiveButtonContent(positiveButtonText, isTwoButtonStyle).invoke()
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onClickNegativeButton) {
                NegativeButtonContent(negativeButtonText).invoke()
            }
        },
        text = {
            Text(text = text, style = TextStyles.body)
        },
        properties = properties
    )
}
