/*
 * Forces each line to a fixed height by rewriting the font's ascent and descent and splitting the
 * extra or missing space between top and bottom by topRatio. The values are computed once, from
 * the metrics of the first call, and reused for every later line. When trimmed, the first line's
 * top and the last line's bottom keep the font's own metrics.
 */
package textspan

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil

class TopRatioLineHeightSpan(
    private val lineHeight: Float,
    private val endOffset: Int,
    private val trimTop: Boolean,
    private val trimBottom: Boolean,
    private val topRatio: Float
) : LineHeightSpan {
    private var topAscent = Int.MIN_VALUE
    private var topDescent = Int.MIN_VALUE
    private var bottomDescent = Int.MIN_VALUE
    private var endDescent = Int.MIN_VALUE
    private var extraAscent = 0
    private var extraDescent = 0

    init {
        // -1 means the ratio comes from the font instead: the ascent's share of the font height.
        check(topRatio in 0f..1f || topRatio == -1f) {
            "topRatio should be in [0..1] range or -1"
        }
    }

    override fun chooseHeight(text: CharSequence?, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        val fontHeight = fm.descent - fm.ascent
        val needMultiply = fontHeight > 0
        if (!needMultiply) {
            return
        }
        val first = start == 0
        val last = end == endOffset
        // A single line trimmed on both sides keeps its natural metrics.
        if (first && last && this.trimTop && this.trimBottom) {
            return
        }

        if (this.topAscent == Int.MIN_VALUE) {
            val targetHeight = ceil(this.lineHeight.toDouble()).toInt()
            val heightToEqualize = targetHeight - fontHeight
            val realTopRatio = if (this.topRatio == -1f) abs(fm.ascent.toFloat()) / (fm.descent - fm.ascent)
                else this.topRatio
            // Example: lineHeight 30, ascent -16 and descent 4 give a font height of 20 and
            // heightToEqualize 10. With topRatio 0.25 the bottom gains ceil(7.5) = 8, so
            // bottomDescent is 12 and topDescent is -18.
            val topHeightToEqualize = ceil((
                    if (heightToEqualize <= 0) heightToEqualize * realTopRatio
                    else heightToEqualize * (1 - realTopRatio)).toDouble()).toInt()
            this.bottomDescent = fm.descent + topHeightToEqualize
            this.topDescent = this.bottomDescent - targetHeight
            this.topAscent = if (this.trimTop) fm.ascent else this.topDescent
            this.endDescent = if (this.trimBottom) fm.descent else this.bottomDescent
            this.extraAscent = fm.ascent - this.topAscent
            this.extraDescent = this.endDescent - fm.descent
        }

        fm.ascent = if (first) this.topAscent else this.topDescent
        fm.descent = if (last) this.endDescent else this.bottomDescent
    }
}
