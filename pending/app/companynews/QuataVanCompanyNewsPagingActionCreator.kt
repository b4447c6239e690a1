package app.companynews

import actioncreator.ScreenInstanceApiActionCreator
import app.companynews2.CompanyNewsRepository
import app.error.ApiErrorHandler
import app.loadingstate.LoadingState
import app.loadingstate.LoadingStateActions
import app.navigation2.PageNumber
import app.paging.PagedRequest
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.QuataVanList
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import kotlinx.coroutines.CoroutineScope

class QuataVanCompanyNewsPagingActionCreator(
    private val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: ScreenInstanceDispatcher,
    override val coroutineScope: CoroutineScope,
    private val api: CompanyNewsRepository,
    private val companyId: CompanyId
) : ScreenInstanceApiActionCreator<PageNumber, PagedRequest<QuataVan.CompanyNews>>() {
  override val errorHandler: ApiErrorHandler
    get() = apiErrorHandler

  /**
   * Loading is dispatched before the request, so the store knows which page to mark as failed if
   * an ErrorAction follows.
   */
  override suspend fun perform(pageRequest: PageNumber, callback: PagedRequest<QuataVan.CompanyNews>) {
    dispatcher.dispatch(LoadingStateActions.Payload(LoadingState.Loading<QuataVanList.CompanyNewsList>(pageRequest)))
    // The API takes the company id as a string.
    val news = api.getCompanyNewsList(companyId.toString(), pageNumber = pageRequest.value)
    // The paging callback is not called here. It is wrapped in the Loaded state's lambda together
    // with the result.
    dispatcher.dispatch(
            LoadingStateActions.Payload(
                    LoadingState.Loaded(
                            news,
                            pageRequest) { callback.onLoaded(news) }))
  }
}
