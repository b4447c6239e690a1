/*
 * Builds a bottom-aligned overlay holding a fading close button, a horizontal pager of candidate
 * cards and a fading page indicator. One list of scroll states, one for each index from zero
 * through the item count, is shared by every page's content and by the auto-scroll effect, so both
 * act on the same card scroll positions. One effect restarts when the selection object changes and
 * runs auto-scrolling; another restarts when the current page changes and reports it. A z-index
 * taken from the pager's position decides whether the close button draws above or below the pager.
 */
package app.telvavia.inbox4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import candidate.CandidateList as TelvaViaCandidate
import candidate.CandidateSelection as TagsSelector
import candidate.CandidateState
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId as TelvaViaId
import kotlinx.coroutines.CoroutineScope
import locale.LocaleSetting
import searchcondition.SearchConditionLabels as TagsViewPropertyFactory

@Composable
fun ZenroZa(
    modifier: Modifier,
    tagsViewPropertyFactory: TagsViewPropertyFactory,
    pagerState: PagerState,
    candidate: TelvaViaCandidate,
    localeSetting: LocaleSetting,
    currentPage: Int,
    isShowing: Boolean,
    isSheetVisible: Boolean,
    isPagerVisible: Boolean,
    pageCount: Int,
    tagsSelector: TagsSelector,
    isAutoScrollEnabled: Boolean,
    coroutineScope: CoroutineScope,
    onClickChangeTag: (List<Tag>) -> Unit,
    onClickShowMoreTag: (List<Tag>) -> Unit,
    onItemCheckShareChanged: (TelvaViaId, Boolean) -> Unit,
    onClickNeverShowAgain: (TelvaViaId) -> Unit,
    onClickUndoDismissOrNeverShowAgain: (TelvaViaId, CandidateState) -> Unit,
    onAutoScrollFinished: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onClickClose: () -> Unit,
) {
    // Reading the target page makes it a key of the remembered z-order, so the derived state is
    // rebuilt whenever the pager heads to a new page.
    val pagerNumber = pagerState.targetPage
    val pagerZOrder = remember(pagerNumber, isPagerVisible, candidate) {
        derivedStateOf {
            // At page 2 scrolled 0.3 toward page 3 the value is 2.3, putting the close button
            // above the pager, whose z-index is the default 0. Hidden or empty gives -1, below the
            // pager; at page 0 with no offset both are 0 and the pager, placed later in the Box,
            // draws on top.
            if (isPagerVisible && candidate.items.isNotEmpty()) {
                pagerState.currentPage + pagerState.currentPageOffsetFraction
            } else {
                -1f
            }
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        AnimatedVisibility(
            visible = isPagerVisible,
            modifier = Modifier.zIndex(pagerZOrder.value),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            CloseButtonContent(onClick = onClickClose).invoke(this)
        }
        // Scroll state for every index in 0..items.size
        val scrollStates = ArrayList((0..candidate.items.size).map { rememberScrollState() })
        val pagerModifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
        HorizontalPager(
            state = pagerState,
            modifier = if (!isAutoScrollEnabled) {
                pagerModifier.nestedScroll(ZeroNestedScrollConnection())
            } else {
                pagerModifier
            },
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) { page ->
            ZenroZaPagerContent(
                state = candidate,
                cards = scrollStates,
                localeSetting = localeSetting,
                tagLabels = tagsViewPropertyFactory,
                isEditable = isShowing,
                onTagAdded = onClickChangeTag,
                onTagRemoved = onClickShowMoreTag,
                onCardSelected = onItemCheckShareChanged,
                onCardClicked = onClickNeverShowAgain,
                onCardAction = onClickUndoDismissOrNeverShowAgain,
            ).Content(page)
        }
        // Keyed only on the selection object: a new selector cancels a running auto-scroll and
        // starts another, and the run keeps the scope, callback and scroll-state list it captured
        // at launch.
        LaunchedEffect(key1 = tagsSelector) {
            AutoScrollEffect(
                selection = tagsSelector,
                pagerState = pagerState,
                coroutineScope = coroutineScope,
                onComplete = onAutoScrollFinished,
                cardList = scrollStates,
            )
        }
        // Restarts each time the pager's current page changes, cancelling the previous run.
        LaunchedEffect(
            key1 = pagerState.currentPage,
            block = {
                PageChangeEffect(
                    pagerState = pagerState,
                    onPageChanged = onPageChanged,
                )
            })

        AnimatedVisibility(
            visible = isSheetVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AnimatedPageIndicatorContent(
                page = currentPage,
                pageCount = pageCount,
            )
        }
    }
}
