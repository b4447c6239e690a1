package app.companydetail2

import app.ui.pager.PagerState
import app.ui.pager.animateScrollToPage

/**
 * Suspending call, so it must run inside a coroutine, not in composition.
 */
public suspend fun tabPagerScrollContinuation(pagerState: PagerState, pageIndex: Int): Unit = animateScrollToPage(pagerState, pageIndex)
