package companydetail.flux

import com.welrerio.domain.entity.WelrerioOrganizationCode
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
        when (val state = repository.companyRepository.companyV2RemoteDataSource.fetchCompanyFamiliarUsers(companyId)) {
            is CompanyFamiliarState.Success -> {
                // Only response.items is forwarded, and nothing else from the response reaches the
                // store.
                dispatcher.dispatch(FetchCompanyFamiliarUsersAction.Success(state.response.items))
            }
            // Bad request, not found and server errors are all reported as Failure.
            CompanyFamiliarState.BadRequest,
            CompanyFamiliarState.NotFound,
            CompanyFamiliarState.ServerError,
            CompanyFamiliarState.OtherError -> {
                dispatcher.dispatch(FetchCompanyFamiliarUsersAction.Failure)
            }
            // Offline, denied and maintenance results are reported as Unavailable, not Failure.
            CompanyFamiliarState.NetworkError,
            CompanyFamiliarState.Unauthorized,
            CompanyFamiliarState.Forbidden,
            CompanyFamiliarState.Maintenance -> {
                dispatcher.dispatch(FetchCompanyFamiliarUsersAction.Unavailable)
            }
        }
    }
    /** The company detail screen's form: the organization code stands for the company id. */
    suspend operator fun invoke(organizationCode: WelrerioOrganizationCode) = execute(CompanyId(organizationCode.value))
}
