package contact.detail.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import dalnolor.DalnoLorItem

/**
 * The list holds one leading card item, one item per executive, then one trailing item, so it
 * always has executives.size + 2 entries.
 */
class DalnoLorItems(
    private val executives: List<DalnoLorItem>,
    private val scrollState: ScrollState,
    private val onClickRetryInitialLoad: () -> Unit,
    private val onClickFullNameLink: (String) -> Unit,
    private val onClickRetryPagingLoad: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            CardAction(scrollState = scrollState)
        }
        // contentType is derived per index, so the lazy list reuses compositions only between rows
        // of the same type.
        scope.items(
            count = executives.size,
            contentType = ExecutiveContentType(
                ExecutiveContentTypeSelector.instance,
                executives
            )
        ) { index ->
            ExecutiveTableRow(
                executives = executives,
                onClickRetryInitialLoadExecutive = onClickRetryInitialLoad,
                onClickFullNameLink = onClickFullNameLink,
                scrollState = scrollState
            )
        }
        // The constant key keeps the trailing item's state when rows are added ahead of it. Only
        // one item uses this key.
        scope.item(key = "lastExecutiveTableItem") {
            ExecutiveEffectItem(onClickRetryPagingLoadExecutive = onClickRetryPagingLoad)
        }
    }
}
