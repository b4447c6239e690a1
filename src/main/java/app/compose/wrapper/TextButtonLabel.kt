/*
 * Returns a RowScope content lambda, the shape text buttons take, that draws the given text in
 * style07 tinted with color05.
 */
package app.compose.wrapper

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette
import app.theme.TextStyles

fun TextButtonLabel(text: String): @Composable (RowScope.() -> Unit) = {
    Text(
        text = text,
        style = TextStyles.style07.copy(color = ColorPalette.color05),
    )
}
