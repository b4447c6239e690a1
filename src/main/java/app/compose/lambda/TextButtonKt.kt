/*
 * Renders a material TextButton with text in TextStyles.style07, colored color01 when enabled and
 * color16 when disabled unless baseColor is given.
 */
package app.compose.lambda

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import app.theme.TextStyles

@Composable
fun TextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    baseColor: Color = if (enabled) ColorPalette.color01 else ColorPalette.color16
) {

    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled
    ) {
        // The text color comes from baseColor, not from the button's content color.
        Text(
            text = text,
            style = TextStyles.style07.copy(color = baseColor)
        )
    }
}
