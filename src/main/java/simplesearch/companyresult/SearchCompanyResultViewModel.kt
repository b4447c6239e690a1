/*
 * Keeps the company search results as Compose state and updates it from the actions dispatched for
 * its screen instance. First-load actions replace the state outright. Paging actions act only on a
 * list already shown: they set its paging status or append the new page's items.
 */
package simplesearch.companyresult

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.companysearch.state.CompanyListState
import app.companysearch.state.CompanyListStateReducer
import app.navigation2.PageNumber
import app.ui.common.ErrorCode2
import com.welrerio.domain.entity.CompanyV2SearchResultList
import com.welrerio.flux.core.screeninstance.FluxStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId
import flux.Action

class SearchCompanyResultViewModel(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId,
    private val repository: CompanyListStateReducer
) : FluxStore<Unit>(
    dispatcher = dispatcher,
    screenInstancedId = screenInstanceId
) {
    /**
     * Starts as Loading so the screen shows progress before any action arrives. Writes go through
     * this private field, while the UI reads listState.
     */
    private val _state = mutableStateOf<CompanyListState>(CompanyListState.Loading)
    val listState: State<CompanyListState> = _state

    override fun onAction(action: Action) {
        when (action) {
            is SearchCompanyResultAction -> {
                when (action) {
                    SearchCompanyResultAction.Loading -> {
                        _state.value = CompanyListState.Loading
                    }
                    is SearchCompanyResultAction.FetchSucceeded -> {
                        // A first load always counts as page 1 with no paging error.
                        _state.value = CompanyListState.HasList(action.companyList, PageNumber(1), ErrorCode2.NONE)
                    }
                    SearchCompanyResultAction.FetchFailed -> {
                        _state.value = CompanyListState.Empty
                    }
                    SearchCompanyResultAction.Cleared -> {
                        _state.value = CompanyListState.Idle
                    }
                    SearchCompanyResultAction.Error -> {
                        _state.value = CompanyListState.Failed
                    }
                }
            }
            is SearchCompanyPagingAction -> {
                // Each paging branch casts safely to HasList, so paging actions that arrive while
                // the state is Loading, Empty, Idle or Failed leave it unchanged.
                when (action) {
                    SearchCompanyPagingAction.PagingFailed -> {
                        (_state.value as? CompanyListState.HasList)?.let { list ->
                            _state.value = list.copy(pagingState = ErrorCode2.ERROR)
                        }
                    }
                    // PagingSucceeded below builds the old items followed by the new page's items,
                    // taking hasNext and the page number from the action. For example, 20 shown
                    // items plus a 20-item page 2 give 40 items on page 2 with status NONE.
                    SearchCompanyPagingAction.PagingStarted -> {
                        (_state.value as? CompanyListState.HasList)?.let { list ->
                            _state.value = list.copy(pagingState = ErrorCode2.PAGING)
                        }
                    }
                    is SearchCompanyPagingAction.PagingSucceeded -> {
                        (_state.value as? CompanyListState.HasList)?.let { list ->

                            _state.value =
                                CompanyListState.HasList(
                                    companyList =
                                    CompanyV2SearchResultList(
                                        hasNext = action.companyList.hasNext,
                                        items = list.companyList.items + action.companyList.items
                                    ),
                                    pageNumber = action.pageNumber,
                                    pagingState = ErrorCode2.NONE
                                )

                        }
                    }

                }
            }
        }

    }
}
