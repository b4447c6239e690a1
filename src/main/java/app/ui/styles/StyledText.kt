package app.ui.styles

import android.widget.TextView

/**
 * Shows a news body as plain text on the lines the view has, ending in [ellipsis] (the "show more"
 * label) when it is cut.
 */
fun TextView.setStyledText(markdownText: String, ellipsis: String) {
    setEllipsizedText(this, markdownText, ellipsis)
}
