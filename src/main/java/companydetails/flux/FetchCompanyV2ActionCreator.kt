/*
 * Loads a company for an organization code and turns the outcome into
 * FetchCompanyInformationResult actions. It dispatches FetchStarted, tries the repository's
 * in-memory cache, falls back to a forced fetch, then maps each CompanyV2Result case to one result
 * action.
 */
package companydetails.flux

import com.google.android.gms.internal.measurement.SingleValueHolder
import com.welrerio.domain.entity.WelrerioOrganizationCode
import flux.Dispatcher
import data.local.CompanyV2OnMemoryDataSource
import app.company.repository.CompanyRepositoryImpl
import app.state.CompanyV2Result
import user.UserRepository

class FetchCompanyV2ActionCreator(
    private val sessionProvider: SingleValueHolder,
    private val userRepository: UserRepository,
    private val dispatcher: Dispatcher,
) {

    suspend fun execute(code: WelrerioOrganizationCode) {
        dispatcher.dispatch(FetchCompanyInformationResult.FetchStarted)

        val companyRepository = sessionProvider.a as CompanyRepositoryImpl
        val companyV2OnMemoryDataSource = companyRepository.companyV2OnMemoryDataSource
        // The cache key needs the signed-in user's company id and email plus the code; with no
        // stored user or no cached entry the chain falls through to forceFetchCompanyV2.
        val companyV2Result = companyV2OnMemoryDataSource.me.getMeOrNull()?.user
            ?.let { user ->
                companyV2OnMemoryDataSource.cache.get(
                    CompanyV2OnMemoryDataSource.CacheId(
                        user.companyId,
                        user.email,
                        code
                    )
                )
            }
            ?.let { CompanyV2Result.Success(it) }
            ?: companyRepository.forceFetchCompanyV2(code)
        when (companyV2Result) {
            is CompanyV2Result.Success -> {
                // Only the success path fetches the user, to read isContractCountryJapan for the
                // Succeed action.
                val user = userRepository.fetchMe()
                dispatcher.dispatch(
                    FetchCompanyInformationResult.Succeed(
                        companyV2 = companyV2Result.company,
                        isContractCountryJapan = user.isContractCountryJapan,
                    ),
                )
            }
            CompanyV2Result.NotFound -> {
                dispatcher.dispatch(FetchCompanyInformationResult.FetchNotFound)
            }
            // Unauthorized and Forbidden collapse into one action, as do the four failure cases
            // below into FetchFailed.
            CompanyV2Result.Unauthorized, CompanyV2Result.Forbidden -> {
                dispatcher.dispatch(FetchCompanyInformationResult.FetchUnauthorized)
            }
            CompanyV2Result.Error, CompanyV2Result.Timeout, CompanyV2Result.Unknown, CompanyV2Result.Other -> {
                dispatcher.dispatch(FetchCompanyInformationResult.FetchFailed)
            }
        }
    }
}
