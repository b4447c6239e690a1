/*
 * Shows text flattened to one line and followed by a suffix in a second color, then lets an
 * EllipsizeOnPreDraw listener trim it once the view has laid it out.
 */
package app.ui.styles

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.welrerio.R
import java.util.regex.Matcher
import java.util.regex.Pattern

fun setEllipsizedText(textView: TextView, rawText: String, suffix: String) {
    // Each run of CR, LF or CRLF breaks becomes one space, so "a\n\nb" shows as "a b".
    val pattern: Pattern = Pattern.compile("(\r\n|[\r\n])+")
    var matcher: Matcher = pattern.matcher(rawText)
    matcher.replaceAll(" ").let { text ->
        val str = text + "\u2026 "
        setTwoColorText(textView, str, suffix)
        // The listener trims this provisional text later, because line counts are only known after
        // layout.
        textView.viewTreeObserver.addOnPreDrawListener(EllipsizeOnPreDraw(textView, suffix))
    }
}

fun setTwoColorText(textView: TextView, str: String, lastStr: String) {
    val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(str)
    spannableStringBuilder.setSpan(
        ForegroundColorSpan(textView.context.getColor(R.color.gray_656565)),
        0,
        str.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableStringBuilder.append(lastStr)
    // Two exclusive spans color the body and the suffix separately, and text later inserted at
    // their edges takes neither color.
    spannableStringBuilder.setSpan(
        ForegroundColorSpan(textView.context.getColor(R.color.blue_action)),
        str.length,
        str.length + lastStr.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    textView.text = spannableStringBuilder
}
