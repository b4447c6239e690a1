/*
 * Shows search results in two tabs: a tab row above a horizontal pager, where each page draws one
 * PagingState as a card list, a column of skeleton placeholders or an empty message. The pager's
 * current page decides which tab is selected. A tab tap only animates the pager, and a flow of the
 * current page reports the change back through onChangeTab. Each page's list tags its end-of-list
 * and retry callbacks with that page's tab, so the caller knows which tab to page. The parent's
 * scroll offset turns the tab shadow on, and the nested-scroll connection on the pager can nudge
 * the parent scroll after a pause.
 */
package app.companysearch2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.welrerio.R
import app.feed.ui.ErrorContent
import app.feed.ui.LoadingContent
import app.feed.ui.SkeletonPlaceholder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import search.ui.SolbeRexTabType
import search.ui.PagingState
import search.ui.GaldaRiaItem
import search.ui.ScreenState
import java.util.ArrayList

/**
 * Empty state shown for a tab whose paging state is Idle: a search icon with a no-results title,
 * 40 dp below the top and centred across the width.
 */
@Composable
fun EmptySolbeRexResult(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxHeight().padding(top = 40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ErrorContent(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)
                .align(Alignment.TopCenter),
            icon = R.drawable.designkit_ic_search,
            title = R.string.simple_search_no_biz_cards,
        )
    }
}

/**
 * Renders one tab's rows lazily. For a card row, cardIndex is that row's position in listItems,
 * and positionId is the card's personId as a string, or null when it has none.
 */
@Composable
fun GaldaRia(
    listItems: List<GaldaRiaItem>,
    onClickTelvaVia: (telvaViaId: String, positionId: String?, cardIndex: Int) -> Unit,
    onReachedToLastItem: () -> Unit,
    onPagingBizCardsRetryClick: () -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        items(
            count = listItems.size,
            // A list ends with at most one footer, so one key serves it.
            key = { index -> (listItems[index] as? GaldaRiaItem.TelvaViaItem)?.viewProperty?.id?.toString() ?: "footer" },
        ) { index: Int ->
            when (val item = listItems[index]) {
                is GaldaRiaItem.TelvaViaItem -> TelvaViaItem(
                    telvaVia = item,
                    onClick = { onClickTelvaVia(item.viewProperty.id.toString(), item.viewProperty.personId?.toString(), index) },
                )
                // The footer while the next page loads.
                GaldaRiaItem.LoadingItem -> LoadingContent(Modifier.fillMaxWidth().padding(vertical = 16.dp))
                // The footer of a page still to load (or one that failed): reaching it loads the
                // page, a tap asks for it again.
                GaldaRiaItem.EmptyItem -> LoadingContent(
                    Modifier.fillMaxWidth().clickable { onPagingBizCardsRetryClick() }.padding(vertical = 16.dp),
                )
            }
            // This runs during composition, so it fires every time the last row is composed,
            // including on recomposition, not once per list. For an empty list, lastIndex is -1
            // and no row is composed, so it never fires.
            if (index == listItems.lastIndex) {
                onReachedToLastItem()
            }
        }
    }
}

@Composable
fun SolbeRexResultSection(
    state: ScreenState.Searching,
    topPadding: Dp,
    parentScrollState: ScrollState,
    onChangeTab: (SolbeRexTabType) -> Unit,
    onClickTelvaVia: (telvaViaId: String, positionId: String?, cardIndex: Int, tabType: SolbeRexTabType) -> Unit,
    onReachedToGaldaRiaLastItem: (SolbeRexTabType) -> Unit,
    onPagingBizCardsRetryClick: (SolbeRexTabType) -> Unit,
) {
    // The column's height is fixed to topPadding. The pager below fills whatever height the tab
    // row leaves.
    Column(modifier = Modifier.height(topPadding)) {
        // The pager starts on the page whose index equals the ordinal of state.focusedTab, and it
        // has one page per tab entry. Only pages 0 and 1 have content below, so any other index
        // renders nothing.
        val pagerState = rememberPagerState(state.focusedTab.ordinal) { SolbeRexTabType.entries.size }
        val coroutineScope = rememberCoroutineScope()
        // derivedStateOf makes readers recompose only when the Boolean flips, not on every pixel
        // the parent scrolls.
        val showTabShadow = remember { derivedStateOf { parentScrollState.value > 0 } }

        // The highlighted tab comes from the pager's current page rather than from
        // state.focusedTab, so it follows a swipe as soon as the page changes.
        TabRow(
            SolbeRexTabType.entries[pagerState.currentPage],
            onClickTab = { tab ->
                coroutineScope.launch {
                    // The tap only moves the pager. onChangeTab is called later, by the page flow
                    // at the end of this section, once currentPage changes.
                    pagerState.animateScrollToPage(tab.ordinal)
                }
            },
            modifier = Modifier.fillMaxWidth()
                .shadow(elevation = if (showTabShadow.value) 4.dp else 0.dp)
                .zIndex(1f),
        )
        // After a short pause, makes sure the parent is scrolled by at least 32 px.
        val nestedScrollConnection = remember {
            // remember has no keys, so this connection and its lambda are built once and keep the
            // coroutineScope and parentScrollState captured on the first composition.
            PreFlingNestedScrollConnection(
                {
                    coroutineScope.launch {
                        // Each call starts its own coroutine, and none cancels an earlier one, so
                        // several calls in a row each check the offset after their own pause.
                        delay(1000L)
                        // The offset is read after the delay. For example, an offset of 10
                        // animates up to 32, while an offset of 50 is left unchanged.
                        if (parentScrollState.value < 32) {
                            parentScrollState.animateScrollTo(32)
                        }
                    }
                },
                parentScrollState,
            )
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxHeight().nestedScroll(nestedScrollConnection),
        ) { pageIndex ->
            when (pageIndex) {
                // Pages 0 and 1 are drawn the same way and differ only in the state they read and
                // the tab index they pass to the callbacks.
                0 -> {
                    // Page 0 shows mySolbeRexState, so the order of SolbeRexTabType
                    // entries must match this mapping.
                    when (val solbeRexState = state.mySolbeRexState) {
                        is PagingState.SearchResultShown -> {
                            // The click callback is tagged with entries[pageIndex], while the
                            // paging callbacks use the constant 0. On this page both refer to the
                            // same tab.
                            GaldaRia(
                                listItems = solbeRexState.items,
                                onClickTelvaVia = { telvaViaId, positionId, cardIndex ->
                                    onClickTelvaVia(
                                        telvaViaId,
                                        positionId,
                                        cardIndex,
                                        SolbeRexTabType.entries[pageIndex]
                                    )
                                },
                                onReachedToLastItem = {
                                    onReachedToGaldaRiaLastItem(
                                        SolbeRexTabType.entries[0]
                                    )
                                },
                                onPagingBizCardsRetryClick = {
                                    onPagingBizCardsRetryClick(SolbeRexTabType.entries[0])
                                },
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                        is PagingState.Loading -> {
                            Column {
                                // While a page loads, six skeleton rows stand in for cards.
                                repeat(6) {
                                    SkeletonPlaceholder()
                                }
                            }
                        }
                        is PagingState.Idle -> {
                            // Idle draws the no-results message, not a list.
                            EmptySolbeRexResult()
                        }
                    }
                }
                1 -> {
                    // Page 1 shows allSolbeRexState, so SolbeRexTabType.entries[1] must
                    // be the matching tab.
                    when (val allSolbeRexState = state.allSolbeRexState) {
                        is PagingState.SearchResultShown -> {
                            GaldaRia(
                                listItems = allSolbeRexState.items,
                                onClickTelvaVia = { telvaViaId, positionId, cardIndex ->
                                    onClickTelvaVia(
                                        telvaViaId,
                                        positionId,
                                        cardIndex,
                                        SolbeRexTabType.entries[pageIndex]
                                    )
                                },
                                onReachedToLastItem = {
                                    onReachedToGaldaRiaLastItem(
                                        SolbeRexTabType.entries[1]
                                    )
                                },
                                onPagingBizCardsRetryClick = {
                                    onPagingBizCardsRetryClick(SolbeRexTabType.entries[1])
                                },
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                        is PagingState.Loading -> {
                            Column {
                                repeat(6) {
                                    SkeletonPlaceholder()
                                }
                            }
                        }
                        is PagingState.Idle -> {
                            EmptySolbeRexResult()
                        }
                    }
                }
            }
        }
        // The true key means the effect starts once and lives as long as this section stays
        // composed.
        LaunchedEffect(true) {
            // snapshotFlow emits the page current at start, so onChangeTab is also called for the
            // initial page. distinctUntilChanged drops emissions that repeat the same page.
            snapshotFlow { pagerState.currentPage }
                .distinctUntilChanged()
                .collect(TabIndexCollector(onChangeTab))
        }
    }
}
