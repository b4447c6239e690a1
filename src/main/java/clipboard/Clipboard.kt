package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import app.clipboard.ClipboardHelper

/**
 * Puts a text on the system clipboard under a label, from a screen or from a fragment.
 */
fun copyToClipboard(context: Context, label: String, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** [copyToClipboard] for a text that may be null; null is copied as an empty text. */
fun copyTextToClipboard(context: Context, label: String, text: String?) =
    copyToClipboard(context, label, text ?: "")

typealias ClipboardHelper = app.clipboard.ClipboardHelper

fun copyToClipboard(fragment: Fragment, label: String, text: String) =
    ClipboardHelper.copyToClipboard(fragment, label, text)
