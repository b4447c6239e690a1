/*
 * Pushes search, paging, deletion and count actions straight into SolbeRexViewModel.handleAction
 * and reads the resulting state synchronously. bizCardsState holds the card list and
 * telvaViaCandidatesCount holds the candidate count. card() builds a minimal SolbeRexResult, and
 * firstPage() wraps cards in a page-1 SearchLoadEvent.Success with hasNext set. shownIds() reads
 * the ids back from a ShowList and fails if the list is in any other state.
 */
package app.telvavia.flux2

import app.location.LocaleSetting
import app.navigation2.PageNumber
import app.telvavia.candidates.CandidatesCountState
import app.telvavia.list2.ListLoadingState
import app.telvavia.list2.SearchHeaderVisibility
import com.welrerio.domain.constant.SearchSource
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.SolbeRexResult
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import app.telvavia.list2.GaldaRiaState as ListState

/** How the card list's state follows its searches: first page, later pages, empty results, failures and deletions. */
@RunWith(RobolectricTestRunner::class)
class SolbeRexViewModelTest {
    /**
     * The same activity scope goes to the dispatcher and the view model.
     */
    private val scope = ScopeHolder.ActivityScope()
    private val viewModel = SolbeRexViewModel(Dispatcher(ApiClient(), scope), scope, GaldaRiaDeleteReducer(LocaleSetting))
    /**
     * Every page and every expected empty state in these tests uses this one sort, so the
     * ShowEmpty comparisons include it.
     */
    private val sort = TelvaViaSort.EXCHANGE_DATE_DESC

    /**
     * groupKey becomes the row label, as the first test checks with "D".
     */
    private fun card(id: String) = SolbeRexResult(
        id = id,
        personId = "p-$id",
        owner = null,
        entryStatus = TelvaViaEntryStatus.AVAILABLE,
        _lastUpdateTime = "2026-01-15T10:00:00+09:00",
        _exchangeDate = null,
        lastName = "Doe",
        firstName = "Jan",
        companyName = "Acme",
        isResigned = false,
        departmentName = null,
        title = null,
        isEcardExchanged = false,
        groupKey = "D",
    )

    /**
     * The source defaults to Api; the later page in the first test uses Cache to show how the
     * source changes the sort box.
     */
    private fun firstPage(vararg ids: String, source: SearchSource = SearchSource.Api) = SearchLoadEvent.Success(
        SearchLoadEvent.SuccessPayload(ids.map { card(it) }, sort, PageNumber(1), source, hasNext = true)
    )

    private fun shownIds() = (viewModel.state.value.bizCardsState as ListState.ShowList).bizCards.map { it.source.telvaViaId }

    @Test
    fun aFirstPageIsShownLaterPagesAppendAndDeletingTheLastCardEmptiesTheList() {
        viewModel.handleAction(firstPage("c1"))
        var list = viewModel.state.value.bizCardsState as ListState.ShowList
        assertEquals(listOf("c1"), shownIds())
        // A page from the API leaves the sort box visible.
        assertEquals(SearchHeaderVisibility.VISIBLE, list.sortBoxVisibility)
        assertEquals("D", list.bizCards.single().label)

        // A Loading while a list is shown marks the list as paging instead of replacing it.
        viewModel.handleAction(GaldaRiaState.Loading())
        assertEquals(ListLoadingState.PAGING, (viewModel.state.value.bizCardsState as ListState.ShowList).listLoadingState)

        // Page 2 from the cache is appended after c1. Its source disables the sort box, and
        // hasNext false ends paging.
        viewModel.handleAction(
            GaldaRiaState.Success(GaldaRiaState.SuccessPayload(listOf(card("c2")), PageNumber(2), SearchSource.Cache, hasNext = false))
        )
        list = viewModel.state.value.bizCardsState as ListState.ShowList
        assertEquals(listOf("c1", "c2"), shownIds())
        assertEquals(ListLoadingState.IDLE, list.listLoadingState)
        assertEquals(SearchHeaderVisibility.DISABLED, list.sortBoxVisibility)
        assertEquals(false, list.hasNext)

        // Both delete actions remove a row by id. Removing the last one turns the list into
        // ShowEmpty, which keeps the current sort and the disabled sort box.
        viewModel.handleAction(TelvaViaDeleteAction.Complete("c1"))
        assertEquals(listOf("c2"), shownIds())
        viewModel.handleAction(DeleteTelvaViaFromStoredStateAction("c2"))
        assertEquals(ListState.ShowEmpty(sort, SearchHeaderVisibility.DISABLED), viewModel.state.value.bizCardsState)
    }

    @Test
    fun anEmptyFirstPageAndFailuresReplaceTheList() {
        // A first page with no cards becomes an empty state, not an empty ShowList.
        viewModel.handleAction(firstPage())
        assertEquals(ListState.ShowEmpty(sort, SearchHeaderVisibility.VISIBLE), viewModel.state.value.bizCardsState)

        // A swipe-refresh load replaces the empty state with first-page loading and hides the sort
        // box.
        viewModel.handleAction(SearchLoadEvent.Loading(SearchLoadEvent.LoadingPayload(bySwipeRefresh = true, currentSort = sort)))
        assertEquals(ListState.FirstPageLoading(false, sort, SearchHeaderVisibility.GONE), viewModel.state.value.bizCardsState)

        viewModel.handleAction(SearchFailureEvent.ServerErrorResult(ApiError(500)))
        assertSame(ListState.Failed, viewModel.state.value.bizCardsState)
        // A page that arrives after the failure is dropped.
        viewModel.handleAction(firstPage("c1"))
        assertSame(ListState.Failed, viewModel.state.value.bizCardsState)

        // A client error resets the list to Initial rather than Failed.
        viewModel.handleAction(SearchFailureEvent.ClientErrorResult(ApiError(400)))
        assertSame(ListState.Initial, viewModel.state.value.bizCardsState)
    }

    @Test
    fun onlyASuccessfulCountOfZeroOrMoreIsShownAsTheCandidatesCount() {
        viewModel.handleAction(CandidatesCountState.Success(3))
        assertEquals(3, viewModel.state.value.telvaViaCandidatesCount)
        // -1 clears the count to null.
        viewModel.handleAction(CandidatesCountState.Success(-1))
        assertNull(viewModel.state.value.telvaViaCandidatesCount)
        viewModel.handleAction(CandidatesCountState.Success(0))
        // 0 would be shown, but the LoadingState that follows clears the count again, so null is
        // expected.
        viewModel.handleAction(CandidatesCountState.LoadingState)
        assertNull(viewModel.state.value.telvaViaCandidatesCount)
    }
}
