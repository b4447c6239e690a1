/*
 * Button label content for a Row that shows text in the buttonLabel style.
 */
package app.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.theme.TextStyles

internal class OutlinedTextButtonItem(
    private val text: String,
    private val enabled: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // copy keeps every buttonLabel attribute and swaps only the color, choosing textEnabled or
        // textDisabled by enabled.
        Text(
            text = text,
            style = TextStyles.buttonLabel.copy(color = if (enabled) AppColors.textEnabled else AppColors.textDisabled)
        )
    }
}
