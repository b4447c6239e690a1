/*
 * Renders a transparent outlined material button with 2 dp corners, a 1 dp border and text in
 * TextStyles.style07. Its default border, content and text colors switch between color01 and
 * color16 according to enabled.
 */
package app.compose.lambda

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.TextStyles

/**
 * The border and baseColor defaults read enabled, so they track it only when the caller omits
 * them; a custom baseColor keeps its color when the button is disabled.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke = BorderStroke(
        1.dp,
        SolidColor(if (enabled) ColorPalette.color01 else ColorPalette.color16)
    ),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = ColorPalette.color01,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = ColorPalette.color16
    ),
    baseColor: Color = if (enabled) ColorPalette.color01 else ColorPalette.color16,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = RoundedCornerShape(2.dp),
        border = border,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // baseColor is set on the style, so it decides the text color in place of the content
        // colors from colors.
        Text(
            text = text,
            style = TextStyles.style07.copy(color = baseColor)
        )
    }
}
