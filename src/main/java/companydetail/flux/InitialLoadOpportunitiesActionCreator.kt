/*
 * Loads the first page of a company's opportunities and turns the result into exactly one
 * OpportunityListAction. Loading is dispatched at once on the caller's thread. The remote fetch
 * then runs on the IO dispatcher in the lifecycle scope, so it is cancelled with that lifecycle.
 * The returned state maps to Success, EmptyOpportunities, LoadFailed or UnknownError.
 */
package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
import androidx.lifecycle.LifecycleCoroutineScope
import com.welrerio.domain.entity.CompanyId
import dispatcher.Dispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import company.detail.state.CompanyDetailLoader
import app.navigation2.PageNumber
import app.state.OpportunityListState

class InitialLoadOpportunitiesActionCreator
    constructor(
        private val scope: LifecycleCoroutineScope,
        private val store: Dispatcher,
        private val repository: CompanyDetailLoader,
    ) {
        fun execute(companyId: CompanyId) {
            store.dispatch(OpportunityListAction.Loading)
            // Later dispatches run on an IO thread, not the main thread.
            scope.launch(Dispatchers.IO){
                // Only page 1 is requested; this creator never asks for later pages.
                val state = repository.companyRepository.companyV2RemoteDataSource.getOpportunityList(companyId,PageNumber(1))

                when(state) {
                    is OpportunityListState.OpportunityListSuccess -> {
                        // A success with zero items becomes EmptyOpportunities, so Success always
                        // carries at least one item.
                        if(state.opportunityList.items.isNotEmpty()) {
                            store.dispatch(OpportunityListAction.Success(state.opportunityList))}
                        else{
                            store.dispatch(OpportunityListAction.EmptyOpportunities)
                        }
                    }
                    is OpportunityListState.OpportunityListFailure -> store.dispatch(OpportunityListAction.LoadFailed)
                    is OpportunityListState.OpportunityListCancelled, OpportunityListState.OpportunityListLoading, OpportunityListState.OpportunityListIdle, OpportunityListState.OpportunityListEmpty,
                    OpportunityListState.OpportunityListRetrying,
                    OpportunityListState.OpportunityListRefreshing,
                    OpportunityListState.OpportunityListPaused,
                    OpportunityListState.OpportunityListForbidden,
                    -> {
                        // Every non-final or blocked state, including cancelled and forbidden, is
                        // reported to the store as a plain load failure.
                        store.dispatch(OpportunityListAction.LoadFailed)
                    }
                    OpportunityListState.OpportunityListNotFound -> {
                        // Not found is reported as an unknown error, not as a load failure.
                        store.dispatch(OpportunityListAction.UnknownError)
                    }
                }
            }
        }

        /** The company detail screen's form: the organization code stands for the company id. */
        operator fun invoke(organizationCode: WelrerioOrganizationCode) = execute(CompanyId(organizationCode.value))
    }
