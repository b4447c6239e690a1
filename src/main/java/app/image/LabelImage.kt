package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import app.theme.ColorPalette

/**
 * A label image made from a text (such as a user id): the same text always gets the same colour,
 * so a label tells its owner apart at a glance.
 */
data class LabelImageRequest(val text: String, val style: Style) {
    enum class Style { Light }
}

private val lightLabelColors =
    listOf(ColorPalette.color14, ColorPalette.color17, ColorPalette.color18, ColorPalette.color19)

/** The label's painter, one solid colour picked from the text; the caller sizes and clips it. */
@Composable
fun rememberLabelImagePainter(request: LabelImageRequest): Painter =
    remember(request) {
        ColorPainter(lightLabelColors[Math.floorMod(request.text.hashCode(), lightLabelColors.size)])
    }
