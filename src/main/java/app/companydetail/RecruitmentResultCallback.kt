/*
 * Forwards a copied string to callback with a clipboard type chosen by kind: 0 gives
 * RESULT_OF_NEW_GRADUATE_RECRUITMENT, every other value NUMBER_OF_SHAREHOLDERS.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType

class RecruitmentResultCallback(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(str: String) {
        if (this.kind != 0) {
            callback.invoke(ClipboardItemType.NUMBER_OF_SHAREHOLDERS, str)
        } else {
            callback.invoke(ClipboardItemType.RESULT_OF_NEW_GRADUATE_RECRUITMENT, str)
        }
    }

}
