/*
 * Computes a horizontal shift for an ellipsized line whose text runs past the layout bounds.
 * getLeftEllipsisOffset covers left-to-right lines starting left of zero, and
 * getRightEllipsisOffset covers right-to-left lines ending past the width. Each returns 0 unless
 * its case applies, so a caller can add both results.
 */
package textspan

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

object EllipsisLayoutUtils {
    /**
     * Return left ellipsis offset.
     */
    fun getLeftEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
        var offsetX = 0f
        val lineLeft = layout.getLineLeft(line)
        if (layout.getEllipsisCount(line) > 0) {
            val direction = layout.getParagraphDirection(line)
            if (direction == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0f) {
                val lineStart = layout.getLineStart(line)
                // Subtracting the negative lineLeft measures the ellipsis start from the line's
                // own left edge.
                val ellipsisStartX =
                    layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line)) - lineLeft
                val ellipsisEndX = ellipsisStartX + paint.measureText("\u2026")
                val alignment = layout.getParagraphAlignment(line)
                if (alignment == Layout.Alignment.ALIGN_CENTER) {
                    // Centered lines take half the free space; e.g. width 100, ellipsisEndX 80 and
                    // lineLeft -10 give 10 + 10 = 20.
                    offsetX =
                        (layout.width - ellipsisEndX) / 2f + abs(lineLeft)
                } else {
                    offsetX =
                        (layout.width - ellipsisEndX) + abs(lineLeft)
                }
            }
        }
        return offsetX
    }

    /**
     * Return right ellipsis offset.
     */
    fun getRightEllipsisOffset(layout: Layout, line: Int, paint: Paint): Float {
        var offsetX = 0f
        if (layout.getEllipsisCount(line) > 0) {
            val direction = layout.getParagraphDirection(line)
            // This case applies only when the line's right edge lies beyond the layout width.
            if (direction == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
                val lineStart = layout.getLineStart(line)
                val ellipsisStartX =
                    layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(line))
                // The distance from the line's right edge to the ellipsis start, plus the ellipsis
                // glyph's width, is the length of the visible run.
                val ellipsisEndX = layout.getLineRight(line) - ellipsisStartX + paint
                    .measureText("\u2026")
                val alignment = layout.getParagraphAlignment(line)
                offsetX = if (alignment == Layout.Alignment.ALIGN_CENTER) {
                    (layout.width - layout.getLineRight(line)) - (layout.width
                            - ellipsisEndX) / 2f
                } else {
                    (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisEndX)
                }
            }
        }
        return offsetX
    }
}
