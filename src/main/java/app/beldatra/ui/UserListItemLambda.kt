/*
 * Composes one list row: a card with the item's details and thumbnail that can be tapped across
 * its full width, followed by a divider. The click action is remembered per callback and item, so
 * it keeps the same identity across recompositions until one of them changes.
 */
package app.beldatra.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feed.ui.Divider
import app.telvavia.ui.drawCardDetails
import app.telvavia.item.TelvaViaItemViewProperty

class UserListItemLambda(private val items: ArrayList<TelvaViaItemViewProperty>, private val onClick: (String, String?) -> Unit) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        // index must be below items.size, as the caller's items(state.items.size) ensures.
        val item = items[index]
        // The remember is keyed on both values, so a different item at this index or a new
        // callback builds a new action instead of reusing a stale one.
        val onItemClick = remember(onClick, item) { UserItemClickAction(onClick, item) }
        drawCardDetails(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onItemClick),
            item.name,
            item.isResigned,
            item.companyName,
            item.departmentTitle,
            item.ownerInfo,
            item.exchangeDate,
            item.telvaViaItemTopLabelState,
            { UserItemLambda(item)() },
        )
        // The divider sits outside the clickable card, so taps on it do nothing.
        Divider()
    }

}
