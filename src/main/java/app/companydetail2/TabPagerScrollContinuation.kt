/*
 * Suspends until the pager finishes animating to pageIndex.
 */
package app.companydetail2

import androidx.compose.foundation.pager.PagerState

public suspend fun tabPagerScrollContinuation(pagerState: PagerState, pageIndex: Int): Unit = pagerState.animateScrollToPage(pageIndex)
