/*
 * Fills the given scope with one entry per element of items, then adds one more entry built from
 * footerAction. Key, content type and item content all read the same items list, so their indices
 * refer to the same elements; count is taken once, before the extra entry is added.
 */
package app.companysearch2

import itemkey.ItemKeySelector
import itemtype.ItemContentType
import java.util.ArrayList

class LazyListContent(
    val items: ArrayList<Any>,
    val itemContent: (String, String?, Int) -> Unit,
    val headerAction: () -> Unit,
    val footerAction: () -> Unit
) : (g1.z_2) -> Unit {

    override fun invoke(p1: g1.z_2) {
        val keySelector = ItemKeySelector(2)
        val itemsList = items
        val count = itemsList.size
        val key = ListKeyFunction(keySelector, itemsList)
        val contentType = ItemContentType(3, itemsList)
        val itemFn = ListItemContent(itemsList, itemContent, headerAction)
        p1.c(
            count,
            key,
            contentType,
            d2.a_2(-1091073711, true, itemFn)
        )
        val footerFn = FooterContent(footerAction)
        g1.z_2.d(
            p1,
            true,
            d2.a_2(1071871951, true, footerFn),
            2
        )
    }
}
