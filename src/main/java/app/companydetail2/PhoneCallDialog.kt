/*
 * Builds a dialog that offers two ways to call the same contact: one row for the number with a
 * prefix and one for the plain number, plus a cancel button. PhoneCallDialog wraps the callbacks
 * so that choosing either row also closes the dialog, then delegates all layout to
 * PhoneCallDialogBody. The body stacks a title, both PhoneNumberRow entries and the cancel button
 * in a column. Each row shows a localized label above the number and reports its own number string
 * when tapped.
 */
package app.companydetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.welrerio.R
import app.theme.AppColors
import app.theme.TextStyles as AppTypography

@Composable
internal fun PhoneCallDialog(
    phoneNumberWithPrefix: String,
    phoneNumber: String,
    onClickPhoneNumberWithPrefix: (phoneNumber: String) -> Unit,
    onClickPhoneNumber: (phoneNumber: String) -> Unit,
    dismiss: () -> Unit
) {
    // Closing happens in different orders: the prefixed callback runs before dismiss, while
    // dismiss runs before the plain-number callback. Callers that rely on dialog state inside a
    // callback see it open in the first case and closed in the second.
    Dialog(onDismissRequest = dismiss) {
        PhoneCallDialogBody(
            phoneNumberWithPrefix = phoneNumberWithPrefix,
            phoneNumber = phoneNumber,
            onClickPhoneNumberWithPrefix = {
                onClickPhoneNumberWithPrefix(it)
                dismiss()
            },
            onClickPhoneNumber = {
                dismiss()
                onClickPhoneNumber(it)
            },
            dismiss = { dismiss() }
        )
    }
}

@Composable
internal fun PhoneCallDialogBody(
    phoneNumberWithPrefix: String,
    phoneNumber: String,
    onClickPhoneNumberWithPrefix: (phoneNumber: String) -> Unit,
    onClickPhoneNumber: (phoneNumber: String) -> Unit,
    dismiss: () -> Unit
) {
    // The column draws its own background with a rectangular shape, so the dialog surface has
    // square corners and the dialog-background color.
    Column(
        modifier = Modifier.background(AppColors.dialogBackground, RectangleShape)
    ) {
        Text(
            stringResource(R.string.prefix_confirm_dialog_title_text),
            modifier = Modifier.padding(start = 24.dp, top = 16.dp),
            style = AppTypography.headline
        )
        Spacer(Modifier.height(16.dp))
        // Each row's onClick passes the number shown in that row, so the callbacks receive
        // phoneNumberWithPrefix or phoneNumber exactly as displayed.
        PhoneNumberRow(
            modifier = Modifier.fillMaxWidth(),
            phoneNumber = stringResource(R.string.prefix_confirm_dialog_prefix_call_text),
            phoneNumberText = phoneNumberWithPrefix,
            onClick = { onClickPhoneNumberWithPrefix(phoneNumberWithPrefix) }
        )
        PhoneNumberRow(
            modifier = Modifier.fillMaxWidth(),
            phoneNumber = stringResource(R.string.prefix_confirm_dialog_normal_call_text),
            phoneNumberText = phoneNumber,
            onClick = { onClickPhoneNumber(phoneNumber) }
        )
        // Cancel only calls dismiss, the same action the dialog uses for onDismissRequest, so
        // cancelling and tapping outside behave alike.
        TextButton(
            onClick = dismiss,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.End)
        ) {
            Text(stringResource(android.R.string.cancel))
        }
    }
}

@Composable
internal fun PhoneNumberRow(
    modifier: Modifier,
    phoneNumber: String,
    phoneNumberText: String,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the tap area covers the padded region as well as the
    // text.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 8.dp)
    ) {
        // Despite its name, phoneNumber carries the row label from a string resource; the actual
        // number arrives as phoneNumberText and is shown below it.
        Text(
            phoneNumber,
            style = AppTypography.body
        )
        Spacer(Modifier.height(4.dp))
        Text(
            phoneNumberText,
            style = AppTypography.caption.copy(color = AppColors.textSecondary)
        )
    }
}
