/*
 * Routes a string by kind: 0 sends PLAN_OF_MID_CAREER_RECRUITMENT with the string, 1 sends
 * SHARE_HOLDERS with the string, and any other kind sends the string followed by true.
 */
package app.companydetail

import app.analytics.event.ClipboardItemType

class MidCareerRecruitmentCallback(
    val callback: (Any?, Any?) -> Unit,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(str: String) {
        val i = this.kind
        if (i == 0) {
            callback.invoke(ClipboardItemType.PLAN_OF_MID_CAREER_RECRUITMENT, str)
        } else if (i != 1) {
            this.callback.invoke(str, true)
        } else {
            callback.invoke(ClipboardItemType.SHARE_HOLDERS, str)
        }
    }

}
