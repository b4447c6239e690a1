package app.companyinfo

import app.analytics.event.ActionDispatcher
import app.analytics.event.ClipboardItemType
import app.analytics.event.ContactActionEvent3

/**
 * A long tap on a field of the company information screen: records the copied field's type, then
 * copies its text to the clipboard.
 */
class CopyTextHandler(
    private val copyToClipboard: (String) -> Unit,
    private val dispatcher: ActionDispatcher,
) : (ClipboardItemType, String) -> Unit {
    override fun invoke(itemType: ClipboardItemType, text: String) {
        dispatcher.dispatch(ContactActionEvent3(itemType))
        copyToClipboard(text)
    }
}
