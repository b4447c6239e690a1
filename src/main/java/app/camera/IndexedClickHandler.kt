package app.camera

import app.analytics.event.ClipboardItemType

/**
 * Long-press copy of a shareholder row: hands the copied text on with the row's clipboard type.
 * index 2 is the planned year to go public.
 */
class IndexedClickHandler(
    val index: Int,
    val callback: (ClipboardItemType, String) -> Unit
) : (String) -> Unit {

    override fun invoke(str: String) {
        when (index) {
            2 -> callback.invoke(ClipboardItemType.PLANNED_YEAR_TO_GO_PUBLIC, str)
        }
    }

}
