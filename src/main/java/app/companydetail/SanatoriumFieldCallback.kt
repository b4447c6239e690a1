package app.companydetail

import app.analytics.event.ClipboardItemType

class SanatoriumFieldCallback(
    val callback: (ClipboardItemType, String) -> Unit,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(str: String) {
        // kind 0, the only one the sanatorium row builds, reports HAS_SANATORIUM.
        if (this.kind == 0) {
            callback.invoke(ClipboardItemType.HAS_SANATORIUM, str)
        }
    }

}
