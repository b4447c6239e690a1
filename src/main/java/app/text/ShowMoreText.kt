package app.text

import android.widget.TextView
import app.ui.styles.setEllipsizedText

/** A news body cut to the lines the view shows, ending in the given "show more" label. */
object ShowMoreText {
    fun setText(textView: TextView, text: String?, showMore: String) {
        setEllipsizedText(textView, text.orEmpty(), showMore)
    }
}
