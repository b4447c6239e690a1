package app.companydetail2

import app.analytics.event.ActionDispatcher
import analytics.CompanyInfoItemType
import app.analytics.event.ContactActionEvent3 as CopyItemEvent

/**
 * Passes the copied text to the copy callback and dispatches an event for the copied item type.
 */
class CopyItemHandler(
    val onCopy: (String) -> Unit,
    val dispatcher: ActionDispatcher,
) : (CompanyInfoItemType, String) -> Unit {
    /**
     * Copies first, then dispatches. The event is sent for any text, empty included.
     */
    override fun invoke(itemType: CompanyInfoItemType, copyText: String) {
        onCopy.invoke(copyText)
        val action = CopyItemEvent(itemType)
        dispatcher.dispatch(action)
    }
}
