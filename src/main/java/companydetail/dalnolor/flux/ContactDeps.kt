/*
 * Loads one further page of executives for an organization and reports it to the dispatcher as
 * paging actions: a request first, then either the fetched page or a failure.
 */
package companydetail.dalnolor.flux

import app.company.repository.CompanyRepositoryImpl
import app.navigation2.PageNumber
import app.state.DalnoLorState
import com.welrerio.domain.entity.WelrerioOrganizationCode
import screeninstance.Dispatcher

/**
 * The repository is held lazily and resolved on first load; its value is cast to
 * CompanyRepositoryImpl, which throws if it holds another type.
 */
class ContactDeps(private val store: Dispatcher, repository: Lazy<*>) {
    private val repository: Lazy<*>

    init {
        this.repository = repository
    }

    suspend fun loadPagingDalnoLor(value: WelrerioOrganizationCode, pageNumber: PageNumber) {
        store.dispatch(PagingDalnoLorAction.PagingRequested)
        (repository.value as CompanyRepositoryImpl)
            .getCompanyExecutives(value, pageNumber)
            .let {
                when (it) {
                    // An Error result is reported as a failed page, which ends the paging state.
                    DalnoLorState.Error -> {
                        store.dispatch(PagingDalnoLorAction.PagingFailed)
                    }
                    is DalnoLorState.Success -> {
                        store.dispatch(
                            PagingDalnoLorAction.FetchSucceeded(
                                items = it.dalnoLor,
                                loadedPageNumber = pageNumber
                            )
                        )
                    }
                    // Every state other than Success, Empty included, counts as a failed page, so
                    // an empty result keeps the items already shown and only flags an error.
                    DalnoLorState.Empty,
                    DalnoLorState.Loading,
                    DalnoLorState.Unknown,
                    DalnoLorState.Cancelled,
                    DalnoLorState.Refreshing,
                    DalnoLorState.Idle,
                    DalnoLorState.NotFound -> store.dispatch(PagingDalnoLorAction.PagingFailed)
                }

            }
    }
}
