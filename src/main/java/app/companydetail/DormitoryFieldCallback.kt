/*
 * Forwards a copied string to callback with a clipboard type chosen by kind: 0 gives
 * HAS_DORMITORY, every other value SECURITIES_MARKETS.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType

class DormitoryFieldCallback(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (this.kind != 0) {
            callback.invoke(ClipboardItemType.SECURITIES_MARKETS, str)
        } else {
            callback.invoke(ClipboardItemType.HAS_DORMITORY, str)
        }
    }

}
