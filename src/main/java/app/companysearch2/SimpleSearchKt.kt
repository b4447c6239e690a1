/*
 * Builds the simple company search screen. SimpleSearchScreen reads the store's current UI state
 * and forwards it, with every callback unchanged, to SimpleSearchContent inside a top-start Box.
 * SimpleSearchContent owns one scroll state and derives from it whether the content has scrolled,
 * which sets the search bar's elevation in the Scaffold top bar. The body switches on the screen
 * state, showing either the recently viewed section or the company result list, and only the
 * result list is given the shared scroll state.
 */
@file:JvmName("SimpleSearchKt")

package app.companysearch2

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import drasalin.DrasaLinText
import search.ui.SolbeRexTabType
import search.ui.CompanyListItem
import search.ui.NavigationId
import search.ui.ScreenState
import search.ui.SimpleSearchUiState
import simplesearch.flux.SolbeRexStore
import util.DisplayUtil

/**
 * Holds no state of its own beyond reading simpleSearchStore.uiState.value during composition, and
 * every user event goes straight to the caller's lambdas, so the caller decides how events reach
 * the store.
 */
@Composable
fun SimpleSearchScreen(
    modifier: Modifier,
    simpleSearchStore: SolbeRexStore,
    onClickNavigationBack: () -> Unit,
    onClickDetailSearch: () -> Unit,

    onChangeQuery: (DrasaLinText) -> Unit,
    onEmptyQuery: () -> Unit,
    onSubmitQuery: (DrasaLinText) -> Unit,
    onFocusChangeWhileInputting: (DrasaLinText) -> Unit,

    onClickSeeMoreCompany: () -> Unit,
    onClickCompany: (CompanyListItem) -> Unit,

    onChangeTab: (SolbeRexTabType) -> Unit,
    onClickTelvaVia: (String, String?, Int, SolbeRexTabType) -> Unit,
    onClickRecentlyViewedTelvaVia: (String, String?, Int) -> Unit,
    onClickRecentlyViewedCompany: (String, NavigationId, Int) -> Unit,

    onReachedToGaldaRiaLastItem: (SolbeRexTabType) -> Unit,
    onPagingBizCardsRetryClick: (SolbeRexTabType) -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Callbacks are passed one-to-one by name, so adding an event means threading a new
        // parameter through both composables.
        SimpleSearchContent(
            simpleSearchUiState = simpleSearchStore.uiState.value,
            onClickNavigationBack = onClickNavigationBack,
            onClickDetailSearch = onClickDetailSearch,

            onChangeQuery = onChangeQuery,
            onEmptyQuery = onEmptyQuery,
            onSubmitQuery = onSubmitQuery,
            onFocusChangeWhileInputting = onFocusChangeWhileInputting,

            onClickSeeMoreCompany = onClickSeeMoreCompany,
            onClickCompany = onClickCompany,

            onChangeTab = onChangeTab,
            onClickTelvaVia = onClickTelvaVia,
            onClickRecentlyViewedTelvaVia = onClickRecentlyViewedTelvaVia,
            onClickRecentlyViewedCompany = onClickRecentlyViewedCompany,

            onReachedToGaldaRiaLastItem = onReachedToGaldaRiaLastItem,
            onPagingBizCardsRetryClick = onPagingBizCardsRetryClick,
        )
    }
}

/**
 * Takes a plain SimpleSearchUiState instead of the store, so it can be rendered from any fixed
 * state value.
 */
@Composable
fun SimpleSearchContent(
    simpleSearchUiState: SimpleSearchUiState,
    onClickNavigationBack: () -> Unit,
    onClickDetailSearch: () -> Unit,

    onChangeQuery: (DrasaLinText) -> Unit,
    onEmptyQuery: () -> Unit,
    onSubmitQuery: (DrasaLinText) -> Unit,
    onFocusChangeWhileInputting: (DrasaLinText) -> Unit,

    onClickSeeMoreCompany: () -> Unit,
    onClickCompany: (CompanyListItem) -> Unit,

    onChangeTab: (SolbeRexTabType) -> Unit,
    onClickTelvaVia: (String, String?, Int, SolbeRexTabType) -> Unit,
    onClickRecentlyViewedTelvaVia: (String, String?, Int) -> Unit,
    onClickRecentlyViewedCompany: (String, NavigationId, Int) -> Unit,

    onReachedToGaldaRiaLastItem: (SolbeRexTabType) -> Unit,
    onPagingBizCardsRetryClick: (SolbeRexTabType) -> Unit
) {
    // Remembered at this level rather than inside the Searching branch, so the same state object
    // outlives switches to the recently viewed state and back, and the top bar can observe it.
    val scrollState = rememberScrollState(
        // Pixel 4a では初期スクロール位置を 32 にする
        if (Build.MODEL == "Pixel 4a")
            32
        else 0)
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. Values 0 to 5 give false and 6 and above give true, so on a Pixel 4a the initial 32
    // makes isScrolled start as true.
    val isScrolled by remember {
        derivedStateOf { scrollState.value > 5 }
    }

    // The top bar's elevation drops to 0.dp once isScrolled is true and keeps the app bar's default
    // elevation otherwise.
    Scaffold(
        topBar = {
            SimpleSearchBar(
                onClickNavigationBack = onClickNavigationBack,
                onClickDetailSearch = onClickDetailSearch,
                onChangeQuery = onChangeQuery,
                onEmptyQuery = onEmptyQuery,
                onSubmitQuery = onSubmitQuery,
                onFocusChangeWhileInputting = onFocusChangeWhileInputting,
                topBarElevation = if (isScrolled) 0.dp else AppBarDefaults.TopAppBarElevation,
            )
        }
    ) { paddingValues ->
        when (val screenState = simpleSearchUiState.screenState) {
            is ScreenState.RecentlyViewedScreenState -> {
                // This branch gets no scroll state, so isScrolled keeps whatever value the scroll
                // state held when it was last changed.
                RecentlyViewedSection(
                    modifier = Modifier.padding(paddingValues),
                    state = screenState,
                    onClickRecentlyViewedTelvaVia = onClickRecentlyViewedTelvaVia,
                    onClickRecentlyViewedCompany = onClickRecentlyViewedCompany,
                )
            }
            is ScreenState.Searching -> {
                // Receives the same scrollState, so scrolling this list is what changes isScrolled
                // and, through it, the top bar elevation.
                CompanyList(
                    modifier = Modifier.padding(paddingValues),
                    companyList = screenState,
                    onClickSeeMoreCompany = onClickSeeMoreCompany,
                    onClickCompany = onClickCompany,
                    onChangeTab = onChangeTab,
                    onClickTelvaVia = onClickTelvaVia,
                    onReachedToGaldaRiaLastItem = onReachedToGaldaRiaLastItem,
                    onPagingBizCardsRetryClick = onPagingBizCardsRetryClick,
                    scrollState = scrollState,
                )
            }
        }
    }
}
