/*
 * Loads one page of a company's internal news and reports progress through the dispatcher. A
 * Loading state is dispatched before the API call and a Success state after it, and both are
 * tagged with the requested page. The Success state carries a callback that emits the result into
 * the paged request.
 */
package quatavan.flux

import actioncreator.ScreenInstanceApiActionCreator2
import app.common.loading.LoadingState
import app.companynews2.CompanyNewsRepository
import app.error.ApiErrorHandler
import app.flux.store.Dispatcher
import app.navigation2.PageNumber
import app.paging.PagedRequest
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.QuataVanList
import kotlinx.coroutines.CoroutineScope

/**
 * ページング のアクションクリエイター
 */
class PagingActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val repository: CompanyNewsRepository,
    private val companyId: CompanyId,
) : ScreenInstanceApiActionCreator2<PageNumber, PagedRequest<QuataVan.InternalNews>>() {

    override suspend fun createActions(filter: PageNumber, payload: PagedRequest<QuataVan.InternalNews>) {
        // Dispatched first so that the store's state already holds this page number when an error
        // for this request arrives and is mapped to an error state.
        dispatcher.dispatch(PagingResultAction(LoadingState.Loading(filter)))
        // The API takes the page as its plain number, for example page 3 as 3.
        val result: QuataVanList.InternalNewsList =
            repository.companiesApi.getInternalNews(companyId.toString(), filter.number)
        // If the call above throws, this line is never reached and no Success state is dispatched.
        dispatcher.dispatch(PagingResultAction(LoadingState.Success(result, filter) { payload.emit(result) }))
    }
}
