/*
 * Forwards a copied string to callback with a clipboard type chosen by kind: 0 gives
 * NUMBER_OF_DAYS_OFF_PER_YEAR, every other value PUBLIC_OFFERING.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType

class DaysOffFieldCallback(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (this.kind != 0) {
            callback.invoke(ClipboardItemType.PUBLIC_OFFERING, str)
        } else {
            callback.invoke(ClipboardItemType.NUMBER_OF_DAYS_OFF_PER_YEAR, str)
        }
    }

}
