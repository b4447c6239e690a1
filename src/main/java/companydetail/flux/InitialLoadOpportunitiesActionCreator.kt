package companydetail.flux

import androidx.lifecycle.x_2
import com.welrerio.domain.entity.CompanyId
import dispatcher.Dispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import company.detail.state.CompanyDetailLoader
import app.navigation2.PageNumber
import state.LoadState

class InitialLoadOpportunitiesActionCreator
    constructor(
        private val scope: x_2,
        private val store: Dispatcher,
        private val repository: CompanyDetailLoader,
    ) {
        fun execute(companyId: CompanyId) {
            // Loading goes out synchronously, before the IO work starts, so it always precedes any
            // result.
            store.dispatch(OpportunityListAction.Loading)
            // The fetch and every later dispatch run on Dispatchers.IO.
            scope.launch(Dispatchers.IO){
                val state = repository.fetchCompanyExecutives(companyId,PageNumber(1))

                when(state) {
                    is LoadState.Success -> {
                        // A success with zero items becomes EmptyOpportunities, never an empty
                        // Success.
                        if(state.items.items.isNotEmpty()) {
                            store.dispatch(OpportunityListAction.Success(state.items))}
                        else{
                            store.dispatch(OpportunityListAction.EmptyOpportunities)
                        }
                    }
                    is LoadState.Failure -> Unit
                    is LoadState.NotStarted, LoadState.Loading, LoadState.Idle, LoadState.Empty,
                    LoadState.Stale,
                    LoadState.Refreshing,
                    LoadState.Paused,
                    LoadState.Waiting,
                    -> {
                        // Any idle or in-progress state still present after the fetch is reported
                        // as LoadFailed.
                        store.dispatch(OpportunityListAction.LoadFailed)
                    }
                    LoadState.Unknown -> {
                        store.dispatch(OpportunityListAction.UnknownError)
                    }
                }
            }
        }
    }
