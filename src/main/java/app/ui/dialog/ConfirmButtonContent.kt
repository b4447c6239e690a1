/*
 * Draws the confirm label in body style, recoloured to the standard button text colour.
 */
package app.ui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.TextStyles

class ConfirmButtonContent(
    val text: String
) {
    @Composable
    operator fun invoke() {
        Text(text = text, style = TextStyles.body.copy(color = AppColors.buttonText))
    }
}
