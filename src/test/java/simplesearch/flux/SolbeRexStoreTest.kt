/*
 * Calls SolbeRexStore.handleAction directly, with no looper, and reads uiState after each call.
 * The store starts on the recently viewed Loading screen, and a completed fetch moves it to that
 * screen's result or empty state. A SearchStarted switches it to Searching, with a paging state
 * for each tab and a company row. Company results and an empty query change the state from there.
 * A SearchResultReducer built over the LocaleSetting object turns the results into view
 * properties.
 */
package simplesearch.flux

import app.model2.CompanyName
import app.search.RecentlyViewedCompaniesAndBizCardsResult
import app.state.ViewedBizCardsState
import app.state.ViewedCompaniesState
import com.welrerio.domain.entity.CompanyV2SearchResultItem
import com.welrerio.domain.entity.WelrerioOrganizationCode
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import search.ui.FetchState
import search.ui.PagingState
import search.ui.ScreenState
import search.ui.SearchListItem
import search.ui.SearchResultReducer
import search.ui.SolbeRexTabType
import search.ui.TelvaViaItemViewProperty

/**
 * The simple search screen's state rules: the recently viewed screen before a search, a search
 * opening on the chosen tab, company results cut to three, and clearing the query going back to the
 * recently viewed lists.
 */
class SolbeRexStoreTest {

    /**
     * Rebuilt in setUp, so each test starts from the store's initial state.
     */
    private lateinit var store: SolbeRexStore

    @Before
    fun setUp() {
        val screen = object : ScreenInstanceId {}
        store = SolbeRexStore(
            Dispatcher(ApiClient(), screen),
            screen,
            SearchResultReducer(
                TelvaViaItemViewProperty.TelvaViaItemViewPropertyFactory(app.location.LocaleSetting),
                app.location.LocaleSetting,
            ),
        )
    }

    /**
     * A getter, so every read sees the state left by the latest action.
     */
    private val state get() = store.uiState.value

    private fun company(n: Int) = CompanyV2SearchResultItem(WelrerioOrganizationCode("soc-$n"), CompanyName("Company $n"))

    @Test
    fun nothingViewedShowsTheEmptyScreenAndASearchOpensOnTheChosenTab() {
        assertEquals(ScreenState.RecentlyViewedScreenState.Loading, state.screenState)

        // Both lists failing counts as nothing viewed. The fetch state still becomes an empty
        // Result, and the screen becomes Empty.
        store.handleAction(
            FetchAction.FetchCompleted(
                RecentlyViewedCompaniesAndBizCardsResult(ViewedCompaniesState.Error, ViewedBizCardsState.Error),
                isCompanySearchAvailable = true,
            )
        )
        assertEquals(ScreenState.RecentlyViewedScreenState.Empty(true), state.screenState)
        assertEquals(FetchState.Result(emptyList(), emptyList()), state.recentlyViewedCompaniesAndBizCardsFetchState)

        // Typing only updates inputQuery. The screen stays a recently viewed state until a search
        // starts.
        store.handleAction(ChangeQueryAction("tana"))
        assertEquals("tana", state.inputQuery)
        assertTrue(state.screenState is ScreenState.RecentlyViewedScreenState)

        // The submitted text becomes searchTargetText. The focused tab, ALL, gets Loading with
        // searchStarted true, and the other tab gets it with false.
        store.handleAction(SearchAction2.SearchStarted("tanaka", SolbeRexTabType.ALL))
        val searching = state.screenState as ScreenState.Searching
        assertEquals(SolbeRexTabType.ALL, searching.focusedTab)
        assertEquals(PagingState.Loading(searchStarted = true), searching.allSolbeRexState)
        assertEquals(PagingState.Loading(searchStarted = false), searching.mySolbeRexState)
        assertEquals(SearchListItem.Loading("tanaka"), searching.companySearchState)
        assertEquals("tanaka", state.searchTargetText)
    }

    @Test
    fun companyResultsShowAtMostThreeAndNoneShowsTheEmptyRow() {
        store.handleAction(SearchAction2.SearchStarted("acme", SolbeRexTabType.MY_DATA))

        // Five companies are cut to the first three, and show more is set because two were left
        // out.
        store.handleAction(SearchAction2.CompanySearchSucceeded((1..5).map(::company)))
        val shown = (state.screenState as ScreenState.Searching).companySearchState as SearchListItem.SearchResultShown
        assertEquals(listOf("soc-1", "soc-2", "soc-3"), shown.companies.map { it.soc.value })
        assertTrue(shown.shouldShowShowMore)

        // A new search resets the company row. Exactly three results fit, so show more stays off.
        store.handleAction(SearchAction2.SearchStarted("acme", SolbeRexTabType.MY_DATA))
        store.handleAction(SearchAction2.CompanySearchSucceeded((1..3).map(::company)))
        val all = (state.screenState as ScreenState.Searching).companySearchState as SearchListItem.SearchResultShown
        assertFalse(all.shouldShowShowMore)

        // No results gives the Empty row, which carries the search text.
        store.handleAction(SearchAction2.CompanySearchSucceeded(emptyList()))
        assertEquals(SearchListItem.Empty("acme"), (state.screenState as ScreenState.Searching).companySearchState)
    }

    @Test
    fun clearingTheQueryGoesBackToTheRecentlyViewedScreen() {
        store.handleAction(
            FetchAction.FetchCompleted(
                RecentlyViewedCompaniesAndBizCardsResult(ViewedCompaniesState.Error, ViewedBizCardsState.Error),
                isCompanySearchAvailable = false,
            )
        )
        store.handleAction(SearchAction2.SearchStarted("acme", SolbeRexTabType.MY_DATA))

        // Empty is shown with true here even though the fetch carried false, so the flag follows
        // this action's isCompanyResearchEnabled.
        store.handleAction(EmptyQueryAction(isCompanyResearchEnabled = true))

        assertEquals(ScreenState.RecentlyViewedScreenState.Empty(true), state.screenState)
    }
}
