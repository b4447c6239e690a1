/*
 * Wraps Material's OutlinedButton and tints only its label with the primary colour. Callers can
 * change only the modifier and the padding.
 */
package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.TextStyles

/** The screen's other action: an outlined button with its label in the primary colour. */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // No colours are passed, so the outline and the background keep Material's defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        Text(text = text, style = TextStyles.button.copy(color = AppColors.primary))
    }
}
