/*
 * Resets scrolling after the user picks a candidate and then reports completion through
 * onComplete. A page selection animates the current page's card back to the top in a launched
 * coroutine. A card selection runs that reset and a jump to the chosen page at the same time, then
 * waits for both. cardList must hold one ScrollState per pager page, because it is indexed by
 * currentPage.
 */
package app.telvavia.inbox4

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import candidate.CandidateSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun AutoScrollEffect(
    selection: CandidateSelection,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    onComplete: () -> Unit,
    cardList: ArrayList<ScrollState>,
) {
    when (selection) {
        is CandidateSelection.Empty -> {
            // Nothing is scrolled and onComplete is not called.
            return
        }

        is CandidateSelection.Page -> coroutineScope.launch {
            val scrollState = cardList[pagerState.currentPage]
            // Scrolling by the negative of the current offset lands at 0. For example, an offset
            // of 350 gives a scroll of -350. The outer function returns without waiting for this
            // job.
            scrollState.animateScrollBy((0 - scrollState.value).toFloat())
            onComplete.invoke()
        }

        is CandidateSelection.Card -> {
            // Selecting the page already shown does nothing, and onComplete is not called.
            if (selection.index == pagerState.currentPage) return

            try {
                val scrollJob = coroutineScope.launch {
                    val scrollState = cardList[pagerState.currentPage]
                    scrollState.animateScrollTo(0)
                }

                val pagerJob = coroutineScope.launch {
                    pagerState.scrollToPage(selection.index)
                }

                // The card reset and the page jump run concurrently, and this call suspends until
                // both finish.
                joinAll(
                    scrollJob,
                    pagerJob
                )
            } finally {
                // Runs even when the jobs throw or the caller is cancelled, so completion is
                // reported on every path past the early return.
                onComplete.invoke()
            }
        }
    }
}
