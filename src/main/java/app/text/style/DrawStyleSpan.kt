/*
 * Applies a Compose DrawStyle to Android text painting. Fill switches the paint to fill, and a
 * Stroke copies its width, miter, join, cap and path effect onto the paint. Any other style leaves
 * the paint as it is. Because it implements UpdateAppearance, the span changes only how text
 * looks, not its layout.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint has nothing to update, so the span returns early.
        if (paint == null) return
        when {
            // Fill is a single object and is matched by equality, while Stroke is a class and
            // needs a type check.
            style == Fill -> paint.style = Paint.Style.FILL
            style is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // A join other than the three known ones falls back to MITER.
                paint.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // A cap other than the three known ones falls back to BUTT.
                paint.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // A stroke with no path effect sets the paint's path effect to null, which clears
                // any earlier one.
                paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
            }

            else -> {
            }
        }
    }
}
