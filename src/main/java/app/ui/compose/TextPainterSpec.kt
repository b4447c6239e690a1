package app.ui.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * What a [TextPainter] draws: the text and the style it is drawn in.
 */
data class TextPainterSpec(
    val text: String,
    val style: Style,
) {
    /**
     * The styles a text painter can draw in.
     */
    enum class Style(val textStyle: TextStyle) {
        DEFAULT(TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center)),
    }
}
