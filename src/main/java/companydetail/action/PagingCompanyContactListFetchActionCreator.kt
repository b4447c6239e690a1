/*
 * Fetches a later page of a company's contacts from a cursor and dispatches it as
 * PagingCompanyDetailAction. CompanyInfoState.Empty goes out before the request, then Loaded with
 * the next cursor and one mapped row per contact. Unlike the first-page creator, it does not check
 * the session and dispatches no CompanyContactListAction.
 */
package companydetail.action

import actioncreator.ScreenInstanceApiActionCreator2
import app.binding.ApiClientProvider
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyInfoState
import kotlinx.coroutines.CoroutineScope
import app.error.ApiErrorHandler
import app.holder.Dispatcher
import app.model.company.ReactionState.ReactionResolver as CompanyContactEpoxyMapper
import app.model.company.ContactMessageThreadCountViewProperty.ThreadCountStringResolver as CompanyInfoItemConvertMapper
import app.company.repository.CompanyRepositoryImpl
import app.contact.CompanyContactRowMapper

class PagingCompanyContactListFetchActionCreator(
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val apiClientProvider: ApiClientProvider,
    private val contactMapper: CompanyContactEpoxyMapper,
    private val detailMapper: CompanyInfoItemConvertMapper
) : ScreenInstanceApiActionCreator2<CompanyId, String>() {

    override val dispatcher: Dispatcher
        get() = actionDispatcher

    override suspend fun createActions(id: CompanyId, cursor: String) {
        actionDispatcher.dispatch(
            PagingCompanyDetailAction(CompanyInfoState.Empty)
        )

        // As in the first-page creator, the cast fails with ClassCastException for any repository
        // other than CompanyRepositoryImpl.
        val pagedItems = (apiClientProvider.repository as CompanyRepositoryImpl).companiesApi.getCompanyContacts(
            id.toString(), cursor
        )

        // A page with no items is still sent as Loaded with an empty list, never as Empty, and
        // nextCursor is passed on as returned.
        actionDispatcher.dispatch(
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
