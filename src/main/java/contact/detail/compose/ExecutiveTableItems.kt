package contact.detail.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import table.ScrollItemList

/**
 * The executive table's lazy-list items: the header, one row per executive and the trailing item
 * that runs [onReachedToLastItem] when it comes into view. [state] scrolls the columns of every row
 * together.
 */
fun LazyListScope.executiveTableItems(
    tableItems: ScrollItemList,
    state: ScrollState,
    onClickRetry: () -> Unit,
    onClickFullNameLink: (fullName: String) -> Unit,
    onReachedToLastItem: () -> Unit,
) {
    DalnoLorItems(tableItems, state, onClickRetry, onClickFullNameLink, onReachedToLastItem)(this)
}
