package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints

/**
 * A painter that draws one line of text centred in the area it is given, for places that take a
 * Painter (such as [Image]).
 */
class TextPainter(
    private val spec: TextPainterSpec,
    private val textMeasurer: TextMeasurer,
) : Painter() {

    // No intrinsic size: the text is laid out in whatever size the painter is drawn at.
    override val intrinsicSize: Size = Size.Unspecified

    override fun DrawScope.onDraw() {
        val layout = textMeasurer.measure(
            text = spec.text,
            style = spec.style.textStyle,
            maxLines = 1,
            constraints = Constraints(maxWidth = size.width.toInt().coerceAtLeast(0)),
        )
        drawText(
            textLayoutResult = layout,
            topLeft = Offset(
                (size.width - layout.size.width) / 2f,
                (size.height - layout.size.height) / 2f,
            ),
        )
    }

    companion object {
        /**
         * A text painter for spec, kept across recompositions while spec stays the same.
         */
        @Composable
        fun rememberTextPainter(spec: TextPainterSpec): Painter {
            val textMeasurer = rememberTextMeasurer()
            return remember(spec, textMeasurer) { TextPainter(spec, textMeasurer) }
        }
    }
}
