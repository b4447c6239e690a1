/*
 * Returns a RowScope content lambda that draws the text in style07 with color05, exactly the
 * styling TextButtonLabel produces.
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import app.theme.TextStyles

fun TextButtonLabelAlt(text: String): @Composable (RowScope.() -> Unit) = {
    Text(
        text = text,
        style = TextStyles.style07.copy(color = ColorPalette.color05),
    )
}
