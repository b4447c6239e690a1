package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.companydetail2.CompanyDetailDialog
import com.welrerio.R

/** Shows [dialog]'s message with one OK button; both the button and an outside tap dismiss it. */
@Composable
fun CompanyDetailDialogContent(
    dialog: CompanyDetailDialog,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = dialog.title?.let { title -> { Text(text = title) } },
        text = { Text(text = dialog.message) },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.ok))
            }
        },
    )
}
