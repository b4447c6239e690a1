/*
 * Lays out the executive table as a LazyColumn whose content comes entirely from
 * executiveTableItems. That function receives the items, the shared scroll state and the three
 * callbacks unchanged, in positional order.
 */
package contact.detail.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import table.ScrollItemList

@Composable
fun ExecutiveTableContent(
    modifier: Modifier,
    state: ScrollState,
    tableItems: ScrollItemList,
    onClickRetry: () -> Unit,
    onClickFullNameLink: (fullName: String) -> Unit,
    onReachedToLastItem: () -> Unit
) {
    LazyColumn(modifier = modifier) {
        executiveTableItems(
            tableItems,
            state,
            onClickRetry,
            onClickFullNameLink,
            onReachedToLastItem
        )
    }
}
