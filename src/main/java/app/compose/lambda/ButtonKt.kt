/*
 * Renders a flat material Button with 2 dp rounded corners and text in TextStyles.style07,
 * supplying ColorPalette defaults for its background, content and text colors.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TextStyles

@Composable
fun Button(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = ColorPalette.color01,
        contentColor = ColorPalette.color13,
        disabledBackgroundColor = ColorPalette.color16,
        disabledContentColor = ColorPalette.color13
    ),
    baseColor: Color = ColorPalette.color13,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {

    // Every elevation level passed is 0 dp, so pressing, hovering or focusing adds no shadow.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(2.dp),
        colors = colors,
        contentPadding = contentPadding
    ) {
        // The text color comes from baseColor through the style, not from the content colors in
        // colors. By default it stays color13 whether or not the button is enabled.
        Text(
            text = text,
            style = TextStyles.style07.copy(color = baseColor)
        )
    }
}
