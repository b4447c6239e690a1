package app.companyinfo

import app.analytics.event.ActionDispatcher
import app.analytics.event.ClipboardItemType4
import app.analytics.event.ContactActionEvent3

/**
 * A long tap on a field of the company information screen: records the copied field's type, then
 * copies its text to the clipboard.
 */
class CopyTextHandler(
    private val copyToClipboard: (String) -> Unit,
    private val dispatcher: ActionDispatcher,
) : (ClipboardItemType4, String) -> Unit {
    override fun invoke(itemType: ClipboardItemType4, text: String) {
        dispatcher.dispatch(ContactActionEvent3(itemType))
        copyToClipboard(text)
    }
}
