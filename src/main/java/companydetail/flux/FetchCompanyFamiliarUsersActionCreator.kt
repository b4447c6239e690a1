package companydetail.flux

import app.state.CompanyFamiliarState
import com.welrerio.domain.entity.CompanyId
import company.detail.state.CompanyDetailLoader
import screeninstance.Dispatcher

class FetchCompanyFamiliarUsersActionCreator(
    private val dispatcher: Dispatcher,
    private val repository: CompanyDetailLoader,
) {
    /**
     * Dispatches Loading first, then at most one result action.
     */
    suspend fun execute(companyId: CompanyId) {
        dispatcher.dispatch(FetchCompanyFamiliarUsersAction.Loading)
        when (val state = repository.companyRepository.dataSource.fetchCompanyFamiliarUsers(companyId)) {
            is CompanyFamiliarState.CompanyFamiliarSuccess -> {
                // Only response.items is forwarded, and nothing else from the response reaches the
                // store.
                dispatcher.dispatch(FetchCompanyFamiliarUsersAction.Success(state.response.items))
            }
            // Error, empty and not-found results are all reported as Failure.
            CompanyFamiliarState.CompanyFamiliarError,
            CompanyFamiliarState.CompanyFamiliarEmpty,
            CompanyFamiliarState.CompanyFamiliarNotFound -> {
                dispatcher.dispatch(FetchCompanyFamiliarUsersAction.Failure)
            }
            // Timeout, offline, denied and canceled results are reported as Unavailable, not
            // Failure.
            CompanyFamiliarState.CompanyFamiliarTimeout,
            CompanyFamiliarState.CompanyFamiliarOffline,
            CompanyFamiliarState.CompanyFamiliarDenied,
            CompanyFamiliarState.CompanyFamiliarCanceled -> {
                dispatcher.dispatch(FetchCompanyFamiliarUsersAction.Unavailable)
            }
            // Loading sends nothing more and leaves the Loading action already dispatched.
            CompanyFamiliarState.CompanyFamiliarLoading -> Unit
        }
    }
}
