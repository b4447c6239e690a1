/*
 * Jumps a lazy list to its first item with no animation.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ScrollToTopEffect(
    listState: LazyListState,
) {
    // Suspends until the jump to index 0 has been applied.
    listState.scrollToItem(0)
}
