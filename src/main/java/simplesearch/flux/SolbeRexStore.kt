/*
 * A Flux store that holds the simple-search screen's whole UI state in one Compose MutableState
 * and replaces it with a new copy for each action handleAction receives. The state is either the
 * recently viewed screen or a Searching screen, which has a companies section and two paged tabs,
 * MY_DATA and ALL. Fetched recent items are kept in recentlyViewedCompaniesAndBizCardsFetchState
 * while searching, so EmptyQueryAction can rebuild the recently viewed screen from them. Tab
 * results go through SearchResultReducer. Most search and paging actions that arrive while the
 * recently viewed screen is up, or while the target tab shows no results, leave the state
 * unchanged.
 */
package simplesearch.flux

import app.state.ViewedBizCardsState
import app.state.ViewedCompaniesState
import app.ui.common.ErrorCode2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import action.Action
import query.CompanyQuery
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import search.ui.SolbeRexTabType
import search.ui.CompanyItem
import search.ui.FetchState
import search.ui.PagingState
import search.ui.ScreenState
import search.ui.SearchListItem
import search.ui.SearchResultReducer
import search.ui.SimpleSearchUiState
import androidx.compose.runtime.MutableState

/**
 * dispatcher and screenInstanceId only go to FluxStore. The injected stateReducer serves the
 * instance calls (toViewedBizCards, applyLocalResults, applyRemoteResponse, applyRemoteResults,
 * listItemMapper). The companion SearchResultReducer serves toViewedCompanies, clearLocalSearch
 * and clearRemoteSearch.
 */
class SolbeRexStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val stateReducer: SearchResultReducer
) : FluxStore<SimpleSearchUiState>(dispatcher, screenInstanceId) {

    /**
     * The store starts on the recently viewed screen with recent items loading and both query and searchTargetText empty.
     */
    private val stateFlow: MutableState<SimpleSearchUiState> = mutableStateOf(
        SimpleSearchUiState(
            recentlyViewedCompaniesAndBizCardsFetchState = FetchState.Loading,
            screenState = ScreenState.RecentlyViewedScreenState.Loading,
            inputQuery = "",
            searchTargetText = ""
        ),
        structuralEqualityPolicy()
    )
    // The screen's Compose state; FluxStore's own `state` is its LiveData, so this one is read as uiState.
    val uiState: MutableState<SimpleSearchUiState> = stateFlow

    /**
     * Each branch reads stateFlow.value once, builds the next state from it, and writes it back.
     * No other code in this class writes the state, so every transition is listed here. An action
     * that matches no branch leaves the state as it was. Because the MutableState uses
     * structuralEqualityPolicy, a branch that returns an equal state does not count as a change to
     * its readers.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is FetchAction.FetchStartedAction -> {
                // Only the cached recent-items fetch goes back to Loading. screenState is not
                // touched, so a recently viewed screen that is already Shown stays shown until
                // FetchCompleted arrives.
                stateFlow.value = stateFlow.value.let { state ->
                    state.copy(recentlyViewedCompaniesAndBizCardsFetchState = FetchState.Loading)
                }
            }

            is FetchAction.FetchCompleted -> {
                // Any bizCards result other than Success becomes null here. The two halves are
                // judged separately, so one failed half and one Success half go to the else branch
                // with a null for the failed part.
                val bizCards = (action.result.bizCards as? ViewedBizCardsState.Success)?.viewedBizCards
                val companies = (action.result.companies as? ViewedCompaniesState.Success)?.viewedCompanies
                // This flag only decides the Empty variant that is built below. It is not stored
                // anywhere else in the state.
                val isCompanySearchAvailable = action.isCompanySearchAvailable

                // Neither part came back as Success. Recent items are still recorded as a Success
                // with empty lists, so a later EmptyQueryAction shows the empty recently viewed
                // screen instead of staying on its Loading.
                if (bizCards == null && companies == null) {
                    // While Searching, only the cache changes and the search screen stays up. A
                    // later EmptyQueryAction then reads a Result with two empty lists and picks
                    // Empty.
                    stateFlow.value = stateFlow.value.let { state ->
                        val newState = when (state.screenState) {
                            is ScreenState.RecentlyViewedScreenState -> state.copy(
                                recentlyViewedCompaniesAndBizCardsFetchState = FetchState.Result(emptyList(), emptyList()),
                                screenState = ScreenState.RecentlyViewedScreenState.Empty(isCompanySearchAvailable)
                            )
                            is ScreenState.Searching -> state.copy(
                                recentlyViewedCompaniesAndBizCardsFetchState = FetchState.Result(emptyList(), emptyList())
                            )
                        }
                        newState
                    }
                } else {
                    // At least one half is a non-null list here, but it may be empty. For example,
                    // Success with no biz cards plus failed companies gives an empty list and
                    // null, so both isNullOrEmpty checks pass and the screen becomes Empty, not
                    // Shown.
                    stateFlow.value = stateFlow.value.let { state ->
                        val recentlyViewedBizCards = bizCards
                        val recentlyViewedCompanies = companies
                        // The branch is chosen by the screen showing when the fetch completes, not
                        // by the screen showing when it started, so a fetch that finishes during a
                        // search only fills the cache.
                        val newState = when (state.screenState) {
                            is ScreenState.RecentlyViewedScreenState -> state.copy(
                                recentlyViewedCompaniesAndBizCardsFetchState = FetchState.Result(recentlyViewedBizCards, recentlyViewedCompanies),
                                screenState = if (recentlyViewedBizCards.isNullOrEmpty() && recentlyViewedCompanies.isNullOrEmpty()) {
                                    ScreenState.RecentlyViewedScreenState.Empty(isCompanySearchAvailable)
                                } else {
                                    // The lists are passed as they are, so one of them may still
                                    // be null or empty when only the other has items.
                                    ScreenState.RecentlyViewedScreenState.Shown(
                                        viewedBizCardsState = stateReducer.toViewedBizCards(recentlyViewedBizCards),
                                        viewedCompaniesState = SearchResultReducer.toViewedCompanies(recentlyViewedCompanies)
                                    )
                                }
                            )
                            is ScreenState.Searching -> state.copy(
                                recentlyViewedCompaniesAndBizCardsFetchState = FetchState.Result(recentlyViewedBizCards, recentlyViewedCompanies)
                            )
                        }
                        newState
                    }
                }
            }

            is EmptyQueryAction -> {
                // Clearing the query leaves the recently viewed screen as it is and rebuilds it from the cached recent
                // items when leaving Search.
                stateFlow.value = stateFlow.value.let { state ->
                    val newScreenState = when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> s
                        is ScreenState.Searching -> when (val fetchState = state.recentlyViewedCompaniesAndBizCardsFetchState) {
                            is FetchState.Loading -> ScreenState.RecentlyViewedScreenState.Loading
                            // Here the company flag comes from the clearing action, not from the
                            // FetchCompleted that filled the cache.
                            FetchState.EmptyRecentlyViewed -> ScreenState.RecentlyViewedScreenState.Empty(action.isCompanyResearchEnabled)
                            is FetchState.Result -> {
                                // For example, a Result holding an empty biz card list and a null
                                // company list gives Empty. A Result with one biz card and null
                                // companies gives Shown.
                                if (fetchState.recentlyViewedBizCardsList.isNullOrEmpty() && fetchState.recentlyViewedCompaniesList.isNullOrEmpty()) {
                                    ScreenState.RecentlyViewedScreenState.Empty(action.isCompanyResearchEnabled)
                                } else {
                                    ScreenState.RecentlyViewedScreenState.Shown(
                                        viewedBizCardsState = stateReducer.toViewedBizCards(fetchState.recentlyViewedBizCardsList),
                                        viewedCompaniesState = SearchResultReducer.toViewedCompanies(fetchState.recentlyViewedCompaniesList)
                                    )
                                }
                            }
                        }
                    }
                    // Only screenState changes. inputQuery and searchTargetText keep their values,
                    // so this action does not clear the query text by itself.
                    state.copy(screenState = newScreenState)
                }
            }

            is ChangeQueryAction -> {
                // Typing only records the text. No search starts, and searchTargetText, the text
                // last searched, is updated only by SearchAction2.SearchStarted.
                stateFlow.value = stateFlow.value.let { state -> state.copy(inputQuery = action.query) }
            }

            is SearchAction2.SearchStarted -> {
                stateFlow.value = stateFlow.value.let { state ->
                    val query = action.query
                    val focusedTab = action.focusedTab
                    // Coming from the recently viewed screen, the action's focusedTab is opened and only that tab is
                    // marked as started. From Search, the current tab is kept and the action's
                    // focusedTab is not used.
                    val newScreenState = when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> {
                            // For example, focusedTab ALL gives mySolbeRexState
                            // Loading(searchStarted = false) and allSolbeRexState
                            // Loading(searchStarted = true). The companies section starts Loading
                            // and carries the query that the company result branches read back.
                            ScreenState.Searching(
                                companySearchState = SearchListItem.Loading(query),
                                focusedTab = focusedTab,
                                mySolbeRexState = PagingState.Loading(searchStarted = focusedTab == SolbeRexTabType.MY_DATA),
                                allSolbeRexState = PagingState.Loading(searchStarted = focusedTab == SolbeRexTabType.ALL)
                            )
                        }
                        is ScreenState.Searching -> when (s.focusedTab) {
                            // Both tabs go back to Loading, so results and paging progress from
                            // the previous query are dropped. Only the tab that stays focused gets
                            // searchStarted = true.
                            SolbeRexTabType.MY_DATA -> {
                                s.copy(
                                    companySearchState = SearchListItem.Loading(query),
                                    mySolbeRexState = PagingState.Loading(searchStarted = true),
                                    allSolbeRexState = PagingState.Loading(searchStarted = false)
                                )
                            }
                            // This is the mirror of the MY_DATA case, with the started flag on the
                            // ALL tab.
                            SolbeRexTabType.ALL -> {
                                s.copy(
                                    companySearchState = SearchListItem.Loading(query),
                                    mySolbeRexState = PagingState.Loading(searchStarted = false),
                                    allSolbeRexState = PagingState.Loading(searchStarted = true)
                                )
                            }
                        }
                    }

                    // searchTargetText takes the query here on both paths, while inputQuery is
                    // left to ChangeQueryAction.
                    state.copy(screenState = newScreenState, searchTargetText = query)
                }
            }

            // The failure has no payload, so the Empty section reuses the query stored by
            // SearchStarted. On the recently viewed screen the failure is ignored.
            SearchAction2.CompanySearchFailed -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            state.copy(screenState = s.copy(companySearchState = SearchListItem.Empty(s.companySearchState.searchQuery)))
                        }
                    }
                }
            }

            is SearchAction2.CompanySearchSucceeded -> {
                stateFlow.value = stateFlow.value.let { state ->
                    val companiesSearchResult = action.payload
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            // The query shown with the results is the one stored in the state by
                            // SearchStarted. The action supplies only the companies.
                            val query = s.companySearchState.searchQuery

                            // For example, 5 companies show the first 3 with shouldShowShowMore
                            // true, exactly 3 show all 3 with it false, and 0 give Empty with the
                            // same query.
                            val result = when {
                                companiesSearchResult.isEmpty() -> SearchListItem.Empty(query)

                                else -> {
                                    // Each shown CompanyItem keeps only welrerioOrganizationCode
                                    // and the plain name value of its company.
                                    SearchListItem.SearchResultShown(
                                        searchQuery = query,
                                        companies = companiesSearchResult.take(3)
                                            .mapTo(ArrayList()) { CompanyItem(it.welrerioOrganizationCode, it.name.value) },
                                        shouldShowShowMore = companiesSearchResult.size > 3
                                    )
                                }
                            }

                            state.copy(
                                screenState = s.copy(
                                    companySearchState = result
                                )
                            )
                        }
                    }
                }
            }

            // The SearchAction2 cases and the SearchAction / MySolbeRexAction cases call the
            // same reducer functions, so both action families give the same transitions. A change
            // here belongs in both.
            SearchAction2.MyDataSolbeRexFailed -> {
                // The failure cases call functions on the SearchResultReducer companion, while the
                // success cases go through the injected stateReducer instance.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    SearchResultReducer.clearLocalSearch(state)
                }
            }

            is SearchAction2.MyDataSolbeRexSucceededFromLocal -> {
                // Local and remote MyData results arrive as separate actions and go to separate
                // reducer functions. Each is applied to whatever state is current when it arrives.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    stateReducer.applyLocalResults(state, action.payload)
                }
            }

            is SearchAction2.MyDataSolbeRexSucceededFromRemote -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    stateReducer.applyRemoteResponse(state, action.payload)
                }
            }

            // The ALL search failure calls clearRemoteSearch, the counterpart of the
            // clearLocalSearch call made when MyData fails.
            SearchAction2.AllSolbeRexFailed -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    SearchResultReducer.clearRemoteSearch(state)
                }
            }

            is SearchAction2.AllSolbeRexSucceeded -> {
                // The ALL search result is handed straight to applyRemoteResults with the current
                // state.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    stateReducer.applyRemoteResults(state, action.payload)
                }
            }

            is SearchAction.SearchFailedAction -> {
                // Same transition as AllSolbeRexFailed.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> SearchResultReducer.clearRemoteSearch(state) }
            }

            is SearchAction.SearchSucceeded -> {
                // Same transition as AllSolbeRexSucceeded.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> stateReducer.applyRemoteResults(state, action.payload) }
            }

            is SearchAction.SearchStartedAction -> {
                // This switches to the ALL tab and resets it to a started Loading state. myData and
                // companies are kept.
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> { state }
                        is ScreenState.Searching -> {
                            // Unlike SearchAction2.SearchStarted, this branch never leaves the
                            // recently viewed screen. It only acts once a Searching screen exists,
                            // and it does not change searchTargetText or the companies section.
                            state.copy(
                                screenState = s.copy(
                                    focusedTab = SolbeRexTabType.ALL,
                                    allSolbeRexState = PagingState.Loading(searchStarted = true)
                                )
                            )
                        }
                    }
                }
            }

            is SearchAction.ResetSearchAction -> {
                // Only the focus moves to ALL. Tab contents, paging state and companies are kept,
                // and nothing happens on the recently viewed screen.
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> state.copy(
                            screenState = s.copy(focusedTab = SolbeRexTabType.ALL)
                        )
                    }
                }
            }

            is MySolbeRexAction.MySolbeRexFailedAction -> {
                // Same transition as SearchAction2.MyDataSolbeRexFailed.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> SearchResultReducer.clearLocalSearch(state) }
            }

            is MySolbeRexAction.SearchSucceededFromLocal -> {
                // Same transition as SearchAction2.MyDataSolbeRexSucceededFromLocal.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> stateReducer.applyLocalResults(state, action.payload) }
            }

            is MySolbeRexAction.SearchSucceededFromRemote -> {
                // Same transition as SearchAction2.MyDataSolbeRexSucceededFromRemote.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> stateReducer.applyRemoteResponse(state, action.payload) }
            }

            is MySolbeRexAction.MySolbeRexStartedAction -> {
                // This switches to the MY_DATA tab and resets it to a started Loading state. The ALL
                // tab and companies are left alone.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> { state }
                        is ScreenState.Searching -> {
                            // Like SearchStartedAction, this does nothing on the recently viewed
                            // screen and leaves searchTargetText unchanged.
                            state.copy(
                                screenState = s.copy(
                                    focusedTab = SolbeRexTabType.MY_DATA,
                                    mySolbeRexState = PagingState.Loading(searchStarted = true)
                                )
                            )
                        }
                    }
                }
            }

            is MySolbeRexAction.MyTelvaViaResetAction -> {
                // Only the focus moves to MY_DATA. Both tabs keep their data and paging state.
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            state.copy(screenState = s.copy(focusedTab = SolbeRexTabType.MY_DATA))
                        }
                    }
                }
            }

            // Only the MY_DATA tab's pagingState changes. Its bizCards, currentPage and hasNext
            // stay, so the rows already shown remain.
            PagingSearchMyTelvaViaAction.PagingSearchMyTelvaViaFailedAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            // A paging failure only matters once a first page is shown. The items
                            // stay and status becomes ERROR. Loading or Idle has nothing to page, so the
                            // state is kept.
                            when (val myData = s.mySolbeRexState) {
                                is PagingState.SearchResultShown -> {
                                    // ERROR replaces whatever status was set before, including
                                    // PAGING. Only a later Succeeded for the right page sets it
                                    // back to NONE.
                                    state.copy(
                                        screenState = s.copy(
                                            mySolbeRexState = myData.copy(pagingState = ErrorCode2.ERROR)
                                        )
                                    )
                                }
                                else -> state
                            }
                        }
                    }
                }
            }

            // Together with the failure and success branches below, this cycles a shown tab's
            // pagingState from PAGING to NONE or ERROR.
            PagingSearchMyTelvaViaAction.PagingSearchMyTelvaViaStartedAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            // PAGING is set only on a tab showing results. Any other tab has no first page to
                            // extend, so it is left alone.
                            when (val myData = s.mySolbeRexState) {
                                is PagingState.SearchResultShown -> {
                                    // Only the status changes. currentPage stays where it is until
                                    // a matching Succeeded moves it on.
                                    state.copy(
                                        screenState = s.copy(
                                            mySolbeRexState = myData.copy(pagingState = ErrorCode2.PAGING)
                                        )
                                    )
                                }
                                else -> state
                            }
                        }
                    }
                }
            }

            is PagingSearchMyTelvaViaAction.Succeeded -> {
                // loadedPage is the page that the result was fetched for, and the guard below
                // compares it with the tab's own page counter.
                stateFlow.value = stateFlow.value.let { state ->
                    val result = action.payload
                    // If currentPage is P and P.next() is Q, a result with loadedPage Q is
                    // appended and currentPage becomes Q. A second result for Q then compares with
                    // Q.next() and is dropped.
                    val loadedPage = action.loadedPage

                    // Results that arrive after the screen went back to the recently viewed screen are ignored.
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            // A tab that is still Loading or Empty has no first page, so a page
                            // result that arrives for it is ignored.
                            when (val myData = s.mySolbeRexState) {
                                is PagingState.SearchResultShown -> {
                                    // A page result is appended only when its loadedPage equals
                                    // myData.currentPage.next(). A late result, a repeated result for a
                                    // page already added, or one for an earlier search is dropped,
                                    // so items are never appended twice or mixed across queries.
                                    if (loadedPage == myData.currentPage.next()) {
                                        // The new items are added after the existing bizCards.
                                        // hasNext is replaced by the result's value and
                                        // pagingState goes to NONE, even if it was ERROR before.
                                        state.copy(
                                            screenState = s.copy(
                                                mySolbeRexState = myData.copy(
                                                    bizCards = (
                                                        myData.bizCards +
                                                            result.items.map {
                                                                // Each item is mapped with the CompanyQuery.MyData
                                                                // tag, so rows built for this tab carry a different
                                                                // query tag than ALL rows.
                                                                stateReducer.listItemMapper.create(it, CompanyQuery.MyData)
                                                            }
                                                        ),
                                                    pagingState = ErrorCode2.NONE,
                                                    currentPage = myData.currentPage.next(),
                                                    hasNext = result.hasNext
                                                )
                                            )
                                        )
                                    } else {
                                        // Paging result does not match
                                        state
                                    }
                                }
                                else -> state
                            }
                        }
                    }
                }
            }

            // Mirror of the MY_DATA paging failure. Only allSolbeRexState's pagingState becomes
            // ERROR, and its items stay.
            PagingSearchAllTelvaViaAction.PagingSearchAllTelvaViaFailedAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            // An ALL tab that is Loading or in any other non-shown state is
                            // returned unchanged, so a failure there has no effect.
                            when (val all = s.allSolbeRexState) {
                                is PagingState.SearchResultShown -> {
                                    state.copy(
                                        screenState = s.copy(
                                            allSolbeRexState = all.copy(pagingState = ErrorCode2.ERROR)
                                        )
                                    )
                                }
                                else -> state
                            }
                        }
                    }
                }
            }

            PagingSearchAllTelvaViaAction.PagingSearchAllTelvaViaStartedAction -> {
                // PAGING is set only on an ALL tab already showing results, and currentPage does
                // not move until a matching result arrives.
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            // Only an ALL tab showing results can be paging. Any other is returned unchanged.
                            when (val all = s.allSolbeRexState) {
                                is PagingState.SearchResultShown -> {
                                    state.copy(
                                        screenState = s.copy(
                                            allSolbeRexState = all.copy(pagingState = ErrorCode2.PAGING)
                                        )
                                    )
                                }
                                else -> state
                            }
                        }
                    }
                }
            }

            is PagingSearchAllTelvaViaAction.Succeeded -> {
                stateFlow.value = stateFlow.value.let { state ->
                    val result = action.payload
                    // loadedPage is checked against all.currentPage.next() below, the same way as
                    // for MY_DATA.
                    val loadedPage = action.loadedPage
                    when (val s = state.screenState) {
                        is ScreenState.RecentlyViewedScreenState -> state
                        is ScreenState.Searching -> {
                            // The MY_DATA tab is never read or changed here, so paging one tab
                            // cannot disturb the other.
                            when (val all = s.allSolbeRexState) {
                                is PagingState.SearchResultShown -> {
                                    // Same guard as the MyData tab. The result is applied only if
                                    // it is the page right after all.currentPage, and dropped otherwise.
                                    if (loadedPage == all.currentPage.next()) {
                                        // The rows are appended, hasNext comes from this result,
                                        // pagingState returns to NONE, and currentPage advances by
                                        // one next() step.
                                        state.copy(
                                            screenState = s.copy(
                                                allSolbeRexState = all.copy(
                                                    bizCards = (
                                                        all.bizCards +
                                                            result.items.map {
                                                                // ALL rows are built with the CompanyQuery.All tag
                                                                // by the same listItemMapper used for MY_DATA.
                                                                stateReducer.listItemMapper.create(it, CompanyQuery.All)
                                                            }
                                                        ),
                                                    pagingState = ErrorCode2.NONE,
                                                    currentPage = all.currentPage.next(),
                                                    hasNext = result.hasNext
                                                )
                                            )
                                        )
                                    } else {
                                        // Paging result does not match
                                        state
                                    }
                                }
                                else -> state
                            }
                        }
                    }
                }
            }
        }
    }
}
