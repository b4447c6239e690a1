package companydetail.action

import actioncreator.ScreenInstanceApiActionCreator2
import app.binding.ApiClientProvider
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyInfoState
import kotlinx.coroutines.CoroutineScope
import app.error.ApiErrorHandler
import app.holder.Dispatcher
import app.model.company.CompanyContactEpoxyMapper
import app.model.company.CompanyInfoItemConvertMapper
import app.company.repository.CompanyRepositoryImpl
import app.contact.CompanyContactRowMapper

class PagingCompanyContactListFetchActionCreator(
    private val actionDispatcher: Dispatcher,
    private val coroutineScope: CoroutineScope,
    private val apiErrorHandler: ApiErrorHandler,
    private val apiClientProvider: ApiClientProvider,
    private val contactMapper: CompanyContactEpoxyMapper,
    private val detailMapper: CompanyInfoItemConvertMapper
) : ScreenInstanceApiActionCreator2<CompanyId, String>() {

    override fun getCoroutineScope(): CoroutineScope = coroutineScope

    override fun getErrorHandler(): ApiErrorHandler = apiErrorHandler

    override fun getActionDispatcher(): Dispatcher = actionDispatcher

    /**
     * Empty goes out first, so the earlier paged result is cleared while the fetch suspends. The
     * loaded page then replaces it.
     */
    override suspend fun createActions(id: CompanyId, cursor: String) {
        actionDispatcher.dispatchAction(
            PagingCompanyDetailAction(CompanyInfoState.Empty)
        )

        // The caller's cursor selects the page. The `as` cast throws ClassCastException unless the
        // repository is a CompanyRepositoryImpl.
        val pagedItems = (apiClientProvider.repository as CompanyRepositoryImpl).companiesApi.getLatestContacts(
            id.toString(), cursor
        )

        // Unlike the first-page fetch, an empty page still dispatches Loaded, with no rows and
        // whatever next cursor came back.
        actionDispatcher.dispatchAction(
            PagingCompanyDetailAction(
                CompanyInfoState.Loaded(
                    pagedItems.nextCursor,
                    pagedItems.items.map {
                        CompanyContactRowMapper.map(it, contactMapper, detailMapper)
                    }
                )
            )
        )
    }
}
