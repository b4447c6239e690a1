package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Puts a text on the system clipboard under a label, for the screens' copy actions.
 */
object ClipboardHelper {

    fun copyToClipboard(fragment: Fragment, label: String, text: String) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /** The same copy under the name the company screen calls. */
    fun copyText(fragment: Fragment, label: String, text: String) = copyToClipboard(fragment, label, text)
}
