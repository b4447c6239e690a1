/*
 * Performs the first load of executives for an organization, always requesting page 1, and
 * translates the repository's result into one initial-load action after dispatching Loading.
 */
package companydetail.dalnolor.flux

import app.company.repository.CompanyRepositoryImpl
import app.navigation2.PageNumber
import app.state.DalnoLorState
import com.welrerio.domain.entity.WelrerioOrganizationCode
import screeninstance.Dispatcher

/**
 * The repository is resolved lazily on first load and cast to CompanyRepositoryImpl; any other
 * held type makes that cast throw.
 */
class ContactStore(private val store: Dispatcher, repository: Lazy<*>) {
    private val repository: Lazy<*>

    init {
        this.repository = repository
    }

    suspend fun loadDalnoLor(code: WelrerioOrganizationCode) {
        store.dispatch(DalnoLorAction.Loading)
        val companyExecutives = (repository.value as CompanyRepositoryImpl).getCompanyExecutives(code, PageNumber(1))
        companyExecutives.let {
            when (it) {
                // Result mapping: Success becomes FetchSucceeded; Cancelled, Refreshing and Idle
                // become Empty; Unknown and Error become Failed; Empty, Loading and NotFound
                // become Unknown.
                DalnoLorState.Cancelled,
                DalnoLorState.Refreshing,
                DalnoLorState.Idle -> {
                    store.dispatch(DalnoLorAction.Empty)
                }
                is DalnoLorState.Success -> {
                    store.dispatch(
                        DalnoLorAction.FetchSucceeded(
                            items = it.dalnoLor,
                            pageNumber = PageNumber(1)
                        )
                    )
                }
                DalnoLorState.Unknown -> {
                    store.dispatch(DalnoLorAction.Failed)
                }
                // An Error result dispatches Failed, replacing the Loading dispatched above.
                DalnoLorState.Error -> {
                    store.dispatch(DalnoLorAction.Failed)
                }
                DalnoLorState.Empty,
                DalnoLorState.Loading,
                DalnoLorState.NotFound -> {
                    store.dispatch(DalnoLorAction.Unknown)
                }
            }
        }
    }
}
