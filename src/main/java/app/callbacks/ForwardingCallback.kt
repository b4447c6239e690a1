package app.callbacks

import app.analytics.event.ClipboardItemType

/**
 * Forwards a copied text to the callback with the clipboard type its kind stands for. kind 6 is
 * the established year and month.
 */
class ForwardingCallback(
    val kind: Int,
    val callback: (ClipboardItemType, String) -> Unit,
) : (String) -> Unit {
    override fun invoke(str: String) {
        when (kind) {
            6 -> callback(ClipboardItemType.ESTABLISHED_YEAR_MONTH, str)
        }
    }
}
