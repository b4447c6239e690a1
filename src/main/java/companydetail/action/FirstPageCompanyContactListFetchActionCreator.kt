/*
 * Loads the first page of a company's contacts and reports it on two action streams:
 * CompanyDetailAction carries the tab's view state and CompanyContactListAction carries the list
 * state, with the detail action dispatched first at each stage. When the session is not
 * authenticated, both streams get Hidden and no request is made. Otherwise both get Loading, one
 * request is made with an empty cursor, and the result is dispatched as a LoadedState summary
 * followed by Items or Empty.
 */
package companydetail.action

import actioncreator.ScreenInstanceApiActionCreator1
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyInformationTabAction
import com.welrerio.feature.companydetail.CompanyInformationTabViewState
import com.welrerio.feature.companydetail.LatestCompanyContactState
import kotlinx.coroutines.CoroutineScope
import app.binding.ApiClientProvider
import app.company.repository.CompanyRepositoryImpl
import app.error.ApiErrorHandler
import app.holder.Dispatcher
import app.model.company.ReactionState.ReactionResolver as CompanyContactEpoxyMapper
import app.model.company.ContactMessageThreadCountViewProperty.ThreadCountStringResolver as CompanyInfoItemConvertMapper
import app.session.SessionManager
import app.contact.CompanyContactRowMapper

class FirstPageCompanyContactListFetchActionCreator(
    private val actionDispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val apiClientProvider: ApiClientProvider,
    private val sessionManager: SessionManager,
    private val contactMapper: CompanyContactEpoxyMapper,
    private val detailMapper: CompanyInfoItemConvertMapper
) : ScreenInstanceApiActionCreator1<CompanyId>() {

    override val dispatcher: Dispatcher
        get() = actionDispatcher

    override suspend fun createActions(id: CompanyId) {
        if (!sessionManager.getWantContacts().isAuthenticated) {
            actionDispatcher.dispatch(
                CompanyDetailAction(CompanyInformationTabViewState.HiddenState)
            )
            actionDispatcher.dispatch(
                CompanyContactListAction(CompanyInformationTabAction.Hidden)
            )
            return
        }

        actionDispatcher.dispatch(
            CompanyDetailAction(CompanyInformationTabViewState.LoadingState)
        )

        actionDispatcher.dispatch(
            CompanyContactListAction(CompanyInformationTabAction.Loading)
        )

        // The cast throws ClassCastException if the provider's repository is any other class. This
        // creator always sends an empty cursor, while the paging creator sends the cursor it was
        // given.
        val pagedItems = (apiClientProvider.repository as CompanyRepositoryImpl).companiesApi.getCompanyContacts(
            id.toString(), ""
        )

        // The preview holds at most the first three contacts, and the positional flags are: page
        // not empty, page empty, more than three items. For 5 items that gives 3 previews, true,
        // false, true; for 3 items the last flag is false.
        actionDispatcher.dispatch(CompanyDetailAction(CompanyInformationTabViewState.LoadedState(
            pagedItems.items.take(3).map {
                LatestCompanyContactState.fromCompanyContact(it, contactMapper, detailMapper)
            },
            pagedItems.items.isNotEmpty(),
            pagedItems.items.isEmpty(),
            pagedItems.items.size > 3,
            pagedItems
        )))

        if (pagedItems.items.isNotEmpty()) {
            // The list stream gets the whole page, not the three-item preview, together with
            // nextCursor for the next fetch.
            actionDispatcher.dispatch(
                CompanyContactListAction(
                    CompanyInformationTabAction.Data.Items(
                        pagedItems.nextCursor,
                        pagedItems.items.map {
                            CompanyContactRowMapper.map(it, contactMapper, detailMapper)
                        }
                    )
                ))
        } else {
            actionDispatcher.dispatch(
                CompanyContactListAction(CompanyInformationTabAction.Data.Empty)
            )
        }
    }

}
