/*
 * Loads one page of a company's latest personnel news and reports the outcome through the flux
 * dispatcher. createActions first dispatches a Loading result for the requested page, then calls
 * the companies API with the company id string and the page number. It finally dispatches a
 * Success result wrapping the response, the page number and a PagingStateWrapper built from the
 * previous paging state and the new result.
 */
package zalmebex

import actioncreator.ScreenInstanceApiActionCreator2
import pagingsupport.PagingStateWrapper
import app.companynews2.CompanyNewsRepository
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import paging.PageNumber
import fluxstore.Dispatcher
import pagingrequest.PagedRequest
import newsloading.LoadingState
import kotlinx.coroutines.CoroutineScope

class CompanyLatestPersonnelNewsPagingActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val companyNewsRepository: CompanyNewsRepository,
    private val companyId: CompanyId
) : ScreenInstanceApiActionCreator2<PageNumber, PagedRequest<QuataVan.ZalmeBex>>() {

    override suspend fun createActions(param: PageNumber, pagingState: PagedRequest<QuataVan.ZalmeBex>) {
        dispatcher.dispatch(ZalmeBexResultAction(LoadingState.Loading(param)))
        // If this call throws, no Success action follows the Loading one.
        val result = companyNewsRepository.companiesApi.getZalmeBex(companyId.toString(), param.number)
        dispatcher.dispatch(
            ZalmeBexResultAction(
                LoadingState.Success(
                    result = result,
                    currentPageNumber = param,
                    pagingState = PagingStateWrapper(pagingState, 7, result)
                )
            )
        )
    }
}
