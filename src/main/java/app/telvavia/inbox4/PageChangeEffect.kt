/*
 * Reports the pager's current page to onPageChanged once for each call.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.pager.PagerState

internal suspend fun PageChangeEffect(
    onPageChanged: (Int) -> Unit, pagerState: PagerState,
) {
    onPageChanged.invoke(pagerState.currentPage)
}
