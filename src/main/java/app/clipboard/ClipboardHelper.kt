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

    /** The copy from a screen, as the contact detail's message menu calls it. */
    fun copyText(context: Context, label: String, text: String) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
}
