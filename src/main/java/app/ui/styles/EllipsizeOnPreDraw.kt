/*
 * Shortens a TextView's text over repeated pre-draw passes until it fits a line limit, ending with
 * an ellipsis and a separately colored suffix.
 */
package app.ui.styles

import android.view.ViewTreeObserver
import android.widget.TextView

class EllipsizeOnPreDraw(private val textView: TextView?, private val suffix: String?) : ViewTreeObserver.OnPreDrawListener {

    private var maxLines: Int? = null

    override fun onPreDraw(): Boolean {
        // The limit is fixed once a layout exists: over 4 lines gives 4, 1 gives 1, otherwise one
        // fewer, so 3 lines give 2.
        if (maxLines == null) {
            if (textView!!.lineCount <= 0) return true
            else maxLines = if (textView!!.lineCount > 4) 4
            else if (textView!!.lineCount == 1) 1 else textView!!.lineCount - 1
        }

        maxLines?.let {
            if (textView!!.lineCount > it && textView!!.lineCount > 1) {
                val lineEnd = textView!!.layout.getLineEnd(it - 1)
                val textEllipsized = try {
                    // The cut leaves room for the suffix and the two-character "… "; each rewrite
                    // prompts another pass until the text fits and the listener removes itself.
                    textView!!.text.subSequence(0, lineEnd - (suffix!!.length + 2)).toString() + "\u2026 "
                } catch (stringIndexOutOfBoundsException: StringIndexOutOfBoundsException) {
                    return true
                }
                setTwoColorText(textView!!, textEllipsized, suffix!!)
            } else {
                textView!!.viewTreeObserver.removeOnPreDrawListener(this)
            }
        }

        return true
    }

}
