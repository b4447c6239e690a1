/*
 * Draws the positive label in body style. The colour is highlighted when dismissOnClickOutside is
 * true, which receives showTwoButtonDialog's isTwoButtonStyle.
 */
package app.ui.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.TextStyles

class PositiveButtonContent(
    val text: String,
    val dismissOnClickOutside: Boolean
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            style = TextStyles.body.copy(
                color = if (dismissOnClickOutside) AppColors.buttonTextHighlighted else AppColors.buttonText
            )
        )
    }
}
