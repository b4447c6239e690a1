package app.ui.visibility

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.theme.AppColors as TextColors
import app.theme.TextStyles
import app.util2.ComposeUtils.Companion.getStringRes
import com.welrerio.R

/**
 * The password field's show/hide switch. It only reports the tap; whether the password shows is
 * [visible], which the caller's state owns. The label names what a tap does.
 */
@Composable
fun VisibilityToggleButton(onToggle: () -> Unit, visible: Boolean) {
    TextButton(onClick = onToggle) {
        Text(
            text = getStringRes(if (visible) R.string.sign_in_password_hide_text else R.string.sign_in_password_show_text),
            style = TextStyles.caption.copy(color = TextColors.primary),
        )
    }
}
