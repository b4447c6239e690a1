package app.copy

import app.analytics.event.ClipboardItemType

/**
 * Long-press copy of a company information row: hands the copied text on with the row's clipboard
 * type. kind 1 is the number of employees.
 */
class CopyValueAction(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(str: String) {
        when (kind) {
            1 -> callback(ClipboardItemType.NUMBER_OF_EMPLOYEES, str)
        }
    }
}
