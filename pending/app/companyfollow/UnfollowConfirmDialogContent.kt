package app.companyfollow

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welrerio.R

/**
 * Asks before unfollowing a company. Either button also closes the dialog through
 * [onDismissRequest], as a tap outside it does (which is no cancel).
 */
@Composable
fun UnfollowConfirmDialogContent(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text = { Text(text = stringResource(R.string.company_detail_unfollow_confirm_message_text)) },
        confirmButton = {
            TextButton(onClick = {
                onConfirm()
                onDismissRequest()
            }) {
                Text(text = stringResource(R.string.company_detail_unfollow_confirm_button_text))
            }
        },
        dismissButton = {
            TextButton(onClick = {
                onCancel()
                onDismissRequest()
            }) {
                Text(text = stringResource(R.string.common_cancel_text))
            }
        },
    )
}
