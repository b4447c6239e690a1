package app.copy

import app.analytics.event.ClipboardItemType

/**
 * Long-press copy of a company information row: hands the copied text on with the row's clipboard
 * type. kind 1 is the founded year and month.
 */
class CopyTextAction(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(str: String) {
        when (kind) {
            1 -> callback(ClipboardItemType.FOUNDED_YEAR_MONTH, str)
        }
    }
}
