/*
 * Draws a Painter as a childless layout whose size comes from ImageMeasurePolicy, clipping the
 * drawing to that layout's bounds.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout

@Composable
fun Image(
    painter: Painter,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
){
    val semantics: Modifier = Modifier
    // The order matters: clipToBounds sits before paint, so scaled painter content beyond the
    // measured size is cut off, while the caller's modifier wraps outside both.
    Layout(
        modifier = modifier
            .then(semantics)
            .clipToBounds()
            .paint(painter, alignment = alignment, contentScale = contentScale, alpha = alpha, colorFilter = colorFilter),
        measurePolicy = ImageMeasurePolicy
    )
}
