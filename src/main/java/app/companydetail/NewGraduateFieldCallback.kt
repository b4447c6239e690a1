package app.companydetail

import app.analytics.event.ClipboardItemType

class NewGraduateFieldCallback(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(str: String) {
        // kind 0 reports PLAN_OF_NEW_GRADUATE_RECRUITMENT; any other value reports
        // CURRENT_PERIOD_RESULT_FISCAL_MONTH.
        if (this.kind != 0) {
            callback.invoke(ClipboardItemType.CURRENT_PERIOD_RESULT_FISCAL_MONTH, str)
        } else {
            callback.invoke(ClipboardItemType.PLAN_OF_NEW_GRADUATE_RECRUITMENT, str)
        }
    }

}
