/*
 * Feeds SearchCompanyResultViewModel sequences of search and paging actions through a Dispatcher.
 * Its listState is checked after the main looper has run them. The first test follows a list from
 * its first page, through an appended second page, to a failed request after that. The second test
 * checks that a page arriving when there is no list changes nothing, and that clearing returns to
 * Idle.
 */
package simplesearch.companyresult

import android.os.Looper
import app.companysearch.state.CompanyListState
import app.companysearch.state.CompanyListStateReducer
import app.model2.CompanyName
import app.navigation2.PageNumber
import app.ui.common.ErrorCode2
import com.welrerio.domain.entity.CompanyV2SearchResultItem
import com.welrerio.domain.entity.CompanyV2SearchResultList
import com.welrerio.domain.entity.WelrerioOrganizationCode
import event.Action
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The company search result list: how the first page and the following pages change what it shows. */
@RunWith(RobolectricTestRunner::class)
class SearchCompanyResultViewModelTest {
    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = SearchCompanyResultViewModel(dispatcher, screen, CompanyListStateReducer())

    /**
     * Each name is derived from its code, so rows can be compared by code alone.
     */
    private fun company(code: String) = CompanyV2SearchResultItem(WelrerioOrganizationCode(code), CompanyName("Company $code"))

    private fun send(vararg actions: Action) {
        // All actions are dispatched first and the looper is drained once, so the state read
        // afterwards reflects the whole sequence in order.
        actions.forEach { dispatcher.dispatch(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNextPageIsAppendedAndAFailedPageKeepsTheRowsShown() {
        send(
            SearchCompanyResultAction.Loading,
            SearchCompanyResultAction.FetchSucceeded(CompanyV2SearchResultList(true, listOf(company("1")))),
            SearchCompanyPagingAction.PagingStarted,
        )
        // With one page shown, PagingStarted sets the HasList paging state to PAGING and keeps the
        // rows.
        assertEquals(ErrorCode2.PAGING, (store.listState.value as CompanyListState.HasList).pagingState)

        // Page 2 brings company 2. The rows become 1 then 2, the page number becomes 2, and paging
        // returns to NONE.
        send(SearchCompanyPagingAction.PagingSucceeded(CompanyV2SearchResultList(true, listOf(company("2"))), PageNumber(2)))
        val list = store.listState.value as CompanyListState.HasList
        assertEquals(listOf("1", "2"), list.companyList.items.map { it.welrerioOrganizationCode.value })
        assertEquals(2, list.pageNumber.number)
        assertEquals(ErrorCode2.NONE, list.pagingState)

        // A failure after PagingStarted sets the paging state to ERROR but keeps both rows already
        // shown.
        send(SearchCompanyPagingAction.PagingStarted, SearchCompanyPagingAction.PagingFailed)
        val failed = store.listState.value as CompanyListState.HasList
        assertEquals(ErrorCode2.ERROR, failed.pagingState)
        assertEquals(2, failed.companyList.items.size)
    }

    @Test
    fun pagesArrivingWithoutAListAreDropped() {
        // FetchFailed leaves the list Empty, as the check below shows, so a later page has nothing
        // to append to.
        send(SearchCompanyResultAction.FetchFailed)
        send(SearchCompanyPagingAction.PagingSucceeded(CompanyV2SearchResultList(false, listOf(company("9"))), PageNumber(2)))
        assertEquals(CompanyListState.Empty, store.listState.value)

        send(SearchCompanyResultAction.Cleared)
        assertEquals(CompanyListState.Idle, store.listState.value)
    }
}
