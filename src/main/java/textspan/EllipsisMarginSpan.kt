/*
 * Acts as a zero-width leading margin whose only effect is to translate the canvas before the last
 * line is drawn, by the sum of the offsets from EllipsisLayoutUtils.
 */
package textspan

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout

/**
 * Shifts the last line by its ellipsis offset when that line is ellipsized.
 */
class EllipsisMarginSpan : android.text.style.LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean) = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Without a layout or paint no offsets can be computed, so the line draws unshifted.
        if (null == layout || null == paint) return
        val lineForOffset = layout.getLineForOffset(start)

        // Only the final line, when ellipsized, is shifted; earlier lines are left alone.
        if (lineForOffset == layout.lineCount - 1 && layout.getEllipsisCount(lineForOffset) > 0) {
            val ltrOffset: Float = EllipsisLayoutUtils
                .getLeftEllipsisOffset(layout, lineForOffset, paint)
            val rtlOffset: Float = EllipsisLayoutUtils
                .getRightEllipsisOffset(layout, lineForOffset, paint)
            val offset = ltrOffset + rtlOffset
            if (0f != offset) canvas!!.translate(offset, 0f)
        }
    }
}
