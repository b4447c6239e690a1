/*
 * Wraps Material's Button with the app's primary colour as the fill and a surface-coloured label.
 * Callers can change only the modifier and the padding.
 */
package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.TextStyles

/** The screen's main action: a filled button in the primary colour with its label. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.primary, contentColor = AppColors.surface),
        contentPadding = contentPadding,
    ) {
        // The colour is also set in the label's style, so the text is surface-coloured whatever
        // colour TextStyles.button itself holds.
        Text(text = text, style = TextStyles.button.copy(color = AppColors.surface))
    }
}
