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
import search.ui.CompanyListItem
import search.ui.FetchState
import search.ui.PagingState
import search.ui.ScreenState
import search.ui.SearchListItem
import search.ui.SearchResultReducer
import search.ui.SimpleSearchUiState
import androidx.compose.runtime.MutableState as s1_2

class SolbeRexStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val stateReducer: SearchResultReducer
) : FluxStore<SimpleSearchUiState>(dispatcher, screenInstanceId) {

    /**
     * The store starts on Top with recent items loading and both query and searchTargetText empty.
     */
    private val stateFlow: s1_2<SimpleSearchUiState> = mutableStateOf(
        SimpleSearchUiState(
            recentlyViewedFetchState = FetchState.Loading,
            screenState = ScreenState.Top.Loading,
            query = "",
            searchTargetText = ""
        ),
        structuralEqualityPolicy()
    )
    val state: s1_2<SimpleSearchUiState> = stateFlow
    val uiState get() = state

    /**
     * Every branch builds a new state from the current value with copy or a reducer and assigns it
     * back. The old state object is never changed in place.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is FetchAction.FetchStartedAction -> {
                // Only the fetch state is reset. The screen keeps what it shows until
                // FetchCompletedAction arrives.
                stateFlow.value = stateFlow.value.let { state ->
                    state.copy(recentlyViewedFetchState = FetchState.Loading)
                }
            }

            is FetchAction.FetchCompletedAction -> {
                val bizCards = (action.result.bizCards as? ViewedBizCardsState.Success)?.viewedBizCards
                val companies = (action.result.companies as? ViewedCompaniesState.Success)?.viewedCompanies
                val isCompanySearchAvailable = action.isCompanySearchAvailable

                // Neither part came back as Success. Recent items are still recorded as a Success
                // with empty lists, so a later EmptyQueryAction shows Top.Empty instead of staying
                // on Top.Loading.
                if (bizCards == null && companies == null) {
                    stateFlow.value = stateFlow.value.let { state ->
                        val newState = when (state.screenState) {
                            is ScreenState.Top -> state.copy(
                                recentlyViewedFetchState = FetchState.Success(emptyList(), emptyList()),
                                screenState = ScreenState.Top.Empty(isCompanySearchAvailable)
                            )
                            is ScreenState.Search -> state.copy(
                                recentlyViewedFetchState = FetchState.Success(emptyList(), emptyList())
                            )
                        }
                        newState
                    }
                } else {
                    stateFlow.value = stateFlow.value.let { state ->
                        val recentlyViewedBizCards = bizCards
                        val recentlyViewedCompanies = companies
                        // While a search is shown, only the cached recent items are updated. The
                        // screen switches to them on the next EmptyQueryAction.
                        val newState = when (state.screenState) {
                            is ScreenState.Top -> state.copy(
                                recentlyViewedFetchState = FetchState.Success(recentlyViewedBizCards, recentlyViewedCompanies),
                                screenState = if (recentlyViewedBizCards.isNullOrEmpty() && recentlyViewedCompanies.isNullOrEmpty()) {
                                    ScreenState.Top.Empty(isCompanySearchAvailable)
                                } else {
                                    ScreenState.Top.Recent(
                                        recentlyViewedBizCards = stateReducer.toViewedBizCards(recentlyViewedBizCards),
                                        recentlyViewedCompanies = SearchResultReducer.toViewedCompanies(recentlyViewedCompanies)
                                    )
                                }
                            )
                            is ScreenState.Search -> state.copy(
                                recentlyViewedFetchState = FetchState.Success(recentlyViewedBizCards, recentlyViewedCompanies)
                            )
                        }
                        newState
                    }
                }
            }

            is EmptyQueryAction -> {
                // Clearing the query leaves Top as it is and rebuilds Top from the cached recent
                // items when leaving Search.
                stateFlow.value = stateFlow.value.let { state ->
                    val newScreenState = when (val s = state.screenState) {
                        is ScreenState.Top -> s
                        is ScreenState.Search -> when (val fetchState = state.recentlyViewedFetchState) {
                            is FetchState.Loading -> ScreenState.Top.Loading
                            is FetchState.Success -> {
                                if (fetchState.viewedBizCards.isNullOrEmpty() && fetchState.viewedCompanies.isNullOrEmpty()) {
                                    // The flag comes from this action, not from the one that
                                    // completed the fetch.
                                    ScreenState.Top.Empty(action.isCompanyResearchEnabled)
                                } else {
                                    ScreenState.Top.Recent(
                                        recentlyViewedBizCards = stateReducer.toViewedBizCards(fetchState.viewedBizCards),
                                        recentlyViewedCompanies = SearchResultReducer.toViewedCompanies(fetchState.viewedCompanies)
                                    )
                                }
                            }
                        }
                    }
                    state.copy(screenState = newScreenState)
                }
            }

            is ChangeQueryAction -> {
                // Only the text changes. No search state is touched until a search action arrives.
                stateFlow.value = stateFlow.value.let { state -> state.copy(query = action.query) }
            }

            is SearchAction2.SearchStarted -> {
                stateFlow.value = stateFlow.value.let { state ->
                    val query = action.query
                    val focusedTab = action.focusedTab
                    // Coming from Top, the action's focusedTab is opened and only that tab is
                    // marked as started. From Search, the current tab is kept and the action's
                    // focusedTab is not used.
                    val newScreenState = when (val s = state.screenState) {
                        is ScreenState.Top -> {
                            ScreenState.Search(
                                companies = SearchListItem.Loading(query),
                                tab = focusedTab,
                                myData = PagingState.Idle(isSearchStarted = focusedTab == SolbeRexTabType.MY_DATA),
                                all = PagingState.Idle(isSearchStarted = focusedTab == SolbeRexTabType.ALL)
                            )
                        }
                        is ScreenState.Search -> when (s.tab) {
                            // Both tabs go back to Idle, so pages loaded for the previous query
                            // are dropped. Only the current tab is marked as started.
                            SolbeRexTabType.MY_DATA -> {
                                s.copy(
                                    companies = SearchListItem.Loading(query),
                                    myData = PagingState.Idle(isSearchStarted = true),
                                    all = PagingState.Idle(isSearchStarted = false)
                                )
                            }
                            SolbeRexTabType.ALL -> {
                                s.copy(
                                    companies = SearchListItem.Loading(query),
                                    myData = PagingState.Idle(isSearchStarted = false),
                                    all = PagingState.Idle(isSearchStarted = true)
                                )
                            }
                        }
                    }

                    // searchTargetText holds the query actually searched, while query follows
                    // every edit through ChangeQueryAction.
                    state.copy(screenState = newScreenState, searchTargetText = query)
                }
            }

            SearchAction2.CompanySearchFailed -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            // The Error keeps the query of the item it replaces, so the failed
                            // search stays labelled.
                            state.copy(screenState = s.copy(companies = SearchListItem.Error(s.companies.query())))
                        }
                    }
                }
            }

            is SearchAction2.CompanySearchSucceeded -> {
                stateFlow.value = stateFlow.value.let { state ->
                    val companiesSearchResult = action.payload
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            // The query is read from the current companies item, set when the
                            // search started, not from the payload. The result is therefore
                            // labelled with the query that was searched.
                            val query = s.companies.query()

                            val result = when {
                                // An empty company result is shown as Error carrying the query,
                                // not as an empty Companies list.
                                companiesSearchResult.isEmpty() -> SearchListItem.Error(query)

                                else -> {
                                    // At most three companies are shown, and hasNext reports
                                    // whether more came back. For example, 5 results show 3 with
                                    // hasNext = true, while exactly 3 give hasNext = false.
                                    SearchListItem.Companies(
                                        query = query,
                                        companies = companiesSearchResult.take(3)
                                            .map { CompanyListItem(it.welrerioOrganizationCode, it.name.value) },
                                        hasNext = companiesSearchResult.size > 3
                                    )
                                }
                            }

                            state.copy(
                                screenState = s.copy(
                                    companies = result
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
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    SearchResultReducer.clearLocalSearch(state)
                }
            }

            is SearchAction2.MyDataSolbeRexSucceededFromLocal -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    stateReducer.applyLocalResults(state, action.payload)
                }
            }

            is SearchAction2.MyDataSolbeRexSucceededFromRemote -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    stateReducer.applyRemoteResponse(state, action.payload)
                }
            }

            SearchAction2.AllSolbeRexFailed -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    SearchResultReducer.clearRemoteSearch(state)
                }
            }

            is SearchAction2.AllSolbeRexSucceeded -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    stateReducer.applyRemoteResults(state, action.payload)
                }
            }

            is SearchAction.SearchFailedAction -> {
                // Same transition as AllSolbeRexFailed.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> SearchResultReducer.clearRemoteSearch(state) }
            }

            is SearchAction.SearchSucceededAction -> {
                // Same transition as AllSolbeRexSucceeded.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> stateReducer.applyRemoteResults(state, action.payload) }
            }

            is SearchAction.SearchStartedAction -> {
                // This switches to the ALL tab and resets it to a started Idle state. myData and
                // companies are kept.
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> { state }
                        is ScreenState.Search -> {
                            state.copy(
                                screenState = s.copy(
                                    tab = SolbeRexTabType.ALL,
                                    all = PagingState.Idle(isSearchStarted = true)
                                )
                            )
                        }
                    }
                }
            }

            is SearchAction.ResetSearchAction -> {
                // Reset only moves to the ALL tab. Paging state and items are kept.
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> state.copy(
                            screenState = s.copy(tab = SolbeRexTabType.ALL)
                        )
                    }
                }
            }

            is MySolbeRexAction.MySolbeRexFailedAction -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> SearchResultReducer.clearLocalSearch(state) }
            }

            is MySolbeRexAction.MySolbeRexSucceededFromLocalAction -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> stateReducer.applyLocalResults(state, action.payload) }
            }

            is MySolbeRexAction.MySolbeRexSucceededFromRemoteAction -> {
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState -> stateReducer.applyRemoteResponse(state, action.payload) }
            }

            is MySolbeRexAction.MySolbeRexStartedAction -> {
                // This switches to the MY_DATA tab and resets it to a started Idle state. The ALL
                // tab and companies are left alone.
                stateFlow.value = stateFlow.value.let { state: SimpleSearchUiState ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> { state }
                        is ScreenState.Search -> {
                            state.copy(
                                screenState = s.copy(
                                    tab = SolbeRexTabType.MY_DATA,
                                    myData = PagingState.Idle(isSearchStarted = true)
                                )
                            )
                        }
                    }
                }
            }

            is MySolbeRexAction.MyTelvaViaResetAction -> {
                // Reset only moves to the MY_DATA tab and keeps its paging state.
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            state.copy(screenState = s.copy(tab = SolbeRexTabType.MY_DATA))
                        }
                    }
                }
            }

            PagingSearchMyTelvaViaAction.PagingSearchMyTelvaViaFailedAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            // A paging failure only matters once a first page is Loaded. The items
                            // stay and status becomes ERROR. Idle has nothing to page, so the
                            // state is kept.
                            when (val myData = s.myData) {
                                is PagingState.Loaded -> {
                                    state.copy(
                                        screenState = s.copy(
                                            myData = myData.copy(status = ErrorCode2.ERROR)
                                        )
                                    )
                                }
                                is PagingState.Idle -> state
                            }
                        }
                    }
                }
            }

            PagingSearchMyTelvaViaAction.PagingSearchMyTelvaViaStartedAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            // PAGING is set only on a Loaded tab. An Idle tab has no first page to
                            // extend, so it is left alone.
                            when (val myData = s.myData) {
                                is PagingState.Loaded -> {
                                    state.copy(
                                        screenState = s.copy(
                                            myData = myData.copy(status = ErrorCode2.PAGING)
                                        )
                                    )
                                }
                                is PagingState.Idle -> state
                            }
                        }
                    }
                }
            }

            is PagingSearchMyTelvaViaAction.PagingSearchMyTelvaViaSucceededAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    val result = action.payload
                    val loadedPage = action.loadedPage

                    // Results that arrive after the screen went back to Top are ignored.
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            when (val myData = s.myData) {
                                is PagingState.Loaded -> {
                                    // A page result is appended only when its loadedPage equals
                                    // myData.page.next(). A late result, a repeated result for a
                                    // page already added, or one for an earlier search is dropped,
                                    // so items are never appended twice or mixed across queries.
                                    if (loadedPage == myData.page.next()) {
                                        state.copy(
                                            screenState = s.copy(
                                                myData = myData.copy(
                                                    items = (
                                                        myData.items +
                                                            result.items.map {
                                                                // MyData items are mapped with CompanyQuery.MyData,
                                                                // and the ALL tab uses CompanyQuery.All.
                                                                stateReducer.listItemMapper.toListItem(it, CompanyQuery.MyData)
                                                            }
                                                        ),
                                                    status = ErrorCode2.NONE,
                                                    page = myData.page.next(),
                                                    hasNext = result.hasNext
                                                )
                                            )
                                        )
                                    } else {
                                        // Paging result does not match
                                        state
                                    }
                                }
                                is PagingState.Idle -> state
                            }
                        }
                    }
                }
            }

            PagingSearchAllTelvaViaAction.PagingSearchAllTelvaViaFailedAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            // On failure the loaded items are kept and only the status becomes
                            // ERROR.
                            when (val all = s.all) {
                                is PagingState.Loaded -> {
                                    state.copy(
                                        screenState = s.copy(
                                            all = all.copy(status = ErrorCode2.ERROR)
                                        )
                                    )
                                }
                                is PagingState.Idle -> state
                            }
                        }
                    }
                }
            }

            PagingSearchAllTelvaViaAction.PagingSearchAllTelvaViaStartedAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            // Only a Loaded ALL tab can be paging. Idle is returned unchanged.
                            when (val all = s.all) {
                                is PagingState.Loaded -> {
                                    state.copy(
                                        screenState = s.copy(
                                            all = all.copy(status = ErrorCode2.PAGING)
                                        )
                                    )
                                }
                                is PagingState.Idle -> state
                            }
                        }
                    }
                }
            }

            is PagingSearchAllTelvaViaAction.PagingSearchAllTelvaViaSucceededAction -> {
                stateFlow.value = stateFlow.value.let { state ->
                    val result = action.payload
                    val loadedPage = action.loadedPage
                    when (val s = state.screenState) {
                        is ScreenState.Top -> state
                        is ScreenState.Search -> {
                            when (val all = s.all) {
                                is PagingState.Loaded -> {
                                    // Same guard as the MyData tab. The result is applied only if
                                    // it is the page right after all.page, and dropped otherwise.
                                    if (loadedPage == all.page.next()) {
                                        state.copy(
                                            screenState = s.copy(
                                                all = all.copy(
                                                    items = (
                                                        all.items +
                                                            result.items.map {
                                                                stateReducer.listItemMapper.toListItem(it, CompanyQuery.All)
                                                            }
                                                        ),
                                                    status = ErrorCode2.NONE,
                                                    page = all.page.next(),
                                                    hasNext = result.hasNext
                                                )
                                            )
                                        )
                                    } else {
                                        // Paging result does not match
                                        state
                                    }
                                }
                                is PagingState.Idle -> state
                            }
                        }
                    }
                }
            }
        }
    }
}
