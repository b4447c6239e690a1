package app.companydetail

import app.analytics.event.ClipboardItemType

/**
 * Long-press copy of a shareholder row: hands the copied text on with the row's clipboard type.
 * kind 1 is the plan to go public.
 */
class CareerInfoClickHandler(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(str: String) {
        when (kind) {
            1 -> callback.invoke(ClipboardItemType.PLAN_TO_GO_PUBLIC, str)
        }
    }

}
