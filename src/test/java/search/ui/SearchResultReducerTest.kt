/*
 * Feeds hand-built SimpleSearchUiState values to SearchResultReducer and, where a state should be
 * left untouched, compares the result by identity. searching builds a Searching screen with both
 * tabs holding the same shown page, so a tab the reducer replaces can be told apart from the tab
 * it keeps. Remote results and clearRemoteSearch act on allSolbeRexState, while local results and
 * clearLocalSearch act on mySolbeRexState.
 */
package search.ui

import app.navigation2.PageNumber
import app.ui.common.ErrorCode2
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.ViewedCompanyV2
import com.welrerio.domain.entity.WelrerioOrganizationCode
import locale.LocaleSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The simple search reducer's rules: results merge only into a searching screen, an empty result
 * shows the no-results state on its own tab, clearing looks like an empty result, and a viewed
 * company opens by its organization code when it has one.
 */
class SearchResultReducerTest {

    /**
     * A third page with more pages to come. It is used as both tabs' starting state, so assertSame
     * can tell a kept tab from a replaced one.
     */
    private val shownPage = PagingState.SearchResultShown(
        bizCards = emptyList(),
        pagingState = ErrorCode2.NONE,
        pagingSourceState = SearchSource.Api,
        currentPage = PageNumber(3),
        hasNext = true,
    )

    private fun searching(my: PagingState = shownPage, all: PagingState = shownPage) = SimpleSearchUiState(
        recentlyViewedCompaniesAndBizCardsFetchState = FetchState.EmptyRecentlyViewed,
        screenState = ScreenState.Searching(
            companySearchState = SearchListItem.Empty("tanaka"),
            focusedTab = SolbeRexTabType.MY_DATA,
            mySolbeRexState = my,
            allSolbeRexState = all,
        ),
        inputQuery = "tanaka",
        searchTargetText = "tanaka",
    )

    /**
     * Only the instance methods need the reducer's view-property factory and locale; the clear and
     * toViewedCompanies helpers are called on the class.
     */
    private val reducer = SearchResultReducer(
        TelvaViaItemViewProperty.TelvaViaItemViewPropertyFactory(app.location.LocaleSetting),
        LocaleSetting,
    )

    @Test
    fun resultsOutsideASearchLeaveTheStateAsItIs() {
        // Loading is not a Searching screen, so the reducer has no tab to write into.
        val loading = searching().copy(screenState = ScreenState.RecentlyViewedScreenState.Loading)

        // assertSame is used rather than assertEquals: the very same object must come back.
        assertSame(loading, reducer.applyRemoteResults(loading, SolbeRexResultList(hasNext = false, items = emptyList())))
        assertSame(loading, reducer.applyLocalResults(loading, SolbeRexResultList(hasNext = false, items = emptyList())))
        assertSame(loading, SearchResultReducer.clearRemoteSearch(loading))
    }

    @Test
    fun anEmptyResultShowsNoResultsOnItsOwnTabOnly() {
        // A remote result with no items sets the all tab to Idle and leaves the my tab as the same
        // object.
        val remote = reducer.applyRemoteResults(searching(), SolbeRexResultList(hasNext = false, items = emptyList()))
        val remoteState = remote.screenState as ScreenState.Searching
        assertSame(PagingState.Idle, remoteState.allSolbeRexState)
        assertSame(shownPage, remoteState.mySolbeRexState)

        val local = reducer.applyLocalResults(searching(), SolbeRexResultList(hasNext = false, items = emptyList()))
        val localState = local.screenState as ScreenState.Searching
        assertSame(PagingState.Idle, localState.mySolbeRexState)
        assertSame(shownPage, localState.allSolbeRexState)
    }

    @Test
    fun clearingATabLooksLikeAnEmptyResult() {
        val clearedAll = SearchResultReducer.clearRemoteSearch(searching()).screenState as ScreenState.Searching
        val clearedMine = SearchResultReducer.clearLocalSearch(searching()).screenState as ScreenState.Searching

        assertSame(PagingState.Idle, clearedAll.allSolbeRexState)
        assertSame(shownPage, clearedAll.mySolbeRexState)
        assertSame(PagingState.Idle, clearedMine.mySolbeRexState)
        assertSame(shownPage, clearedMine.allSolbeRexState)
    }

    @Test
    fun aClearedTabCountsAsIdleAndTheOtherDoesNot() {
        // Only the all tab was cleared, so only that tab reports idle.
        val cleared = SearchResultReducer.clearRemoteSearch(searching()).screenState

        assertTrue(cleared.isAllTelvaViaIdle)
        assertFalse(cleared.isMyTelvaViaIdle)
    }

    @Test
    fun viewedCompaniesOpenByOrganizationCodeFirstAndNoneGiveEmpty() {
        val shown = SearchResultReducer.toViewedCompanies(
            listOf(
                ViewedCompanyV2(CompanyId("c-1"), WelrerioOrganizationCode("soc-1"), "Acme"),
                ViewedCompanyV2(CompanyId("c-2"), null, "Globex"),
            )
        ) as CompanyListState.Shown

        // The first company has an organization code and opens by it; the second has none and
        // falls back to its CompanyId.
        assertEquals(
            listOf(
                ViewedCompanyViewProperty("Acme", NavigationId.SOC("soc-1")),
                ViewedCompanyViewProperty("Globex", NavigationId.CompanyId("c-2")),
            ),
            shown.viewedCompanies,
        )
        // A null list and an empty list both give the same Empty instance.
        assertSame(CompanyListState.Empty, SearchResultReducer.toViewedCompanies(null))
        assertSame(CompanyListState.Empty, SearchResultReducer.toViewedCompanies(emptyList()))
    }
}
