/*
 * Scrolls the given list straight back to its first item.
 */
package app.contactlist.attended

import androidx.compose.foundation.lazy.LazyListState

suspend fun DorveFenEffect(listState: LazyListState) {
    listState.scrollToItem(0)
}
