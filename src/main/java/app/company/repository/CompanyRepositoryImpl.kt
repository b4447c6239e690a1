package app.company.repository

import api.ApiResponseHandler
import api.CompaniesApi
import api.MelviLixApi
import app.company.CompanyRepository
import app.state.CompanyResult
import app.state.CompanySearchResult
import app.state.CompanyV2Result
import app.state.DalnoLorState
import app.state.OrganizationCodeState
import app.state.StatusState
import com.welrerio.domain.constant.CompanyAction
import com.welrerio.domain.constant.VisibilityStatus
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.ScopeType
import company.RecentlyViewedCompanies
import search.CompanyQuery as RecentlyViewedQuery
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import remote.CompanyDataSource
import data.local.CompanyAnalysisReportOnMemoryDataSource
import data.local.CompanyExecutivesOnMemoryDataSource
import data.local.CompanyV2OnMemoryDataSource
import data.local.CompanyV2SearchResultListOnMemoryDataSource
import data.local.CompanyV2SearchResultListOnMemoryDataSource.CompanyV2SearchResultListWithTotalCount as CachedSearchResult
import data.local.CompanyV2SearchResultListOnMemoryDataSource.CacheId as SearchKey
import data.local.ContactSettingStore
import data.local.SharedPreferenceHolder
import app.navigation2.PageNumber
import java.io.IOException
import retrofit2.HttpException

class CompanyRepositoryImpl(
    val companiesApi: CompaniesApi,
    private val melviLixApi: MelviLixApi,
    val companyLocalDataSource: SharedPreferenceHolder,
    val companyV2RemoteDataSource: CompanyRepository,
    private val companyDataSource: CompanyDataSource,
    val companyOnMemoryDataSource: ContactSettingStore,
    val companyV2OnMemoryDataSource: CompanyV2OnMemoryDataSource,
    val analysisReportOnMemoryDataSource: CompanyAnalysisReportOnMemoryDataSource,
    private val companyExecutivesOnMemoryDataSource: CompanyExecutivesOnMemoryDataSource,
    private val companyV2SearchResultListOnMemoryDataSource: CompanyV2SearchResultListOnMemoryDataSource
) {

    suspend fun getCompany(id: CompanyId) = companiesApi.getCompany(id.toString()).item

    /**
     * The companies the user viewed last, in [query]'s scope (all of the company's data, or the
     * user's own, whose user scope the server takes from the signed-in user). A failure is thrown
     * to the caller.
     */
    suspend fun fetchRecentlyViewedCompanies(query: RecentlyViewedQuery): RecentlyViewedCompanies {
        val scope = when (query) {
            RecentlyViewedQuery.All -> Scope.getAllScope()
            RecentlyViewedQuery.MyData -> Scope(ScopeType.USER, "")
        }
        return RecentlyViewedCompanies(companiesApi.getRecentlyViewedCompanies(scope.scopeType, scope.scopeId))
    }
    suspend fun registerViewedCompany(id: CompanyId) {
        ApiResponseHandler.handle(companiesApi.markCompanyViewed(id.toString()))
    }
    suspend fun postLogs(id: CompanyId, action: CompanyAction) {
        ApiResponseHandler.handle(companiesApi.postCompanyLog(id.toString(), action))
    }

    suspend fun searchCompaniesV2(
        pageNumber: PageNumber, query: String
    ): CompanySearchResult = companyV2SearchResultListOnMemoryDataSource.run {

        // The cache key includes the signed-in user's email, so one account never reads another's
        // results. With no current user the key is null, and the cache is neither read nor
        // written.
        val searchKey = meRepository.getMeOrNull()?.user?.let { user ->
            SearchKey(
                userEmail = user.email,
                query = query,
                pageNumber = pageNumber
            )
        }

        // A cache hit returns the stored page and total count without calling the server.
        searchKey?.let { key ->
            get(key)?.let { CompanySearchResult.Success(it.totalCount, it.companyV2SearchResultList) }
        } ?: companyV2RemoteDataSource
            .searchCompanies(query, pageNumber.number)
            .also { result ->
                if (result is CompanySearchResult.Success && result.body.hasNext) {
                    // Only successful pages that have a next page are stored. Failures, and the
                    // last page, are fetched again on every call.
                    meRepository.getMeOrNull()?.let {
                        put(
                            SearchKey(it.user.email, query, pageNumber),
                            CachedSearchResult(result.totalCount, result.body)
                        )
                    }
                }
            }
    }

    /**
     * This always goes to the server and ignores any in-memory copy. Only a success replaces the
     * stored entry, so after a failure the earlier entry stays.
     */
    suspend fun forceFetchCompanyV2(organizationCode: WelrerioOrganizationCode): CompanyV2Result =
        companyV2RemoteDataSource.getCompanyV2(organizationCode).also { result ->
            if (result is CompanyV2Result.Success) {
                companyV2OnMemoryDataSource.push(organizationCode, result.company)
            }
        }

    suspend fun getCompanyExecutives(
        organizationCode: WelrerioOrganizationCode, pageNumber: PageNumber
    ): DalnoLorState =
        companyExecutivesOnMemoryDataSource.run {
            // A cached page for this organization code and page number is returned without a
            // server call.
            maybeGet(organizationCode, pageNumber)?.let {
                DalnoLorState.Success(it)
            } ?: companyV2RemoteDataSource
                .getCompanyExecutives(organizationCode, pageNumber)
                .also { result ->
                    if (result is DalnoLorState.Success && result.dalnoLor.hasNext) {
                        // As with search, only successful pages that have a next page are
                        // cached.
                        push(
                            soc = organizationCode,
                            pageNumber = pageNumber,
                            companyExecutives = result.dalnoLor
                        )
                    }
                }
        }

    /** Stores the follow coach mark's visibility under the key the company fetch reads. */
    fun setCompanyFollowCoachMarkVisibility(status: VisibilityStatus) {
        companyLocalDataSource.preference.edit()
            .putBoolean("KEY_IS_COMPANY_FOLLOW_COACH_MARK_VISIBLE", status == VisibilityStatus.VISIBLE)
            .apply()
    }

    suspend fun legacyFollowCompany(id: CompanyId) {
        ApiResponseHandler.handle(melviLixApi.followCompany(id.toString()))
    }
    suspend fun legacyUnfollowCompany(id: CompanyId) {
        ApiResponseHandler.handle(melviLixApi.unfollowCompany(id.toString()))
    }

    suspend fun followCompany(id: CompanyId): CompanyResult = companyDataSource.follow(id).also {
        // The cache is cleared only on success, so after a failed follow or unfollow the cached
        // companies stay in place.
        if (it is CompanyResult.CompanySuccess) {
            // drop every cached company so the follow state is fetched again
            companyV2OnMemoryDataSource.cache.trimToSize(-1)
        }
    }

    suspend fun unfollowCompany(id: CompanyId): StatusState = companyDataSource.unfollow(id).also {
        if (it is StatusState.StatusReady) {
            // drop every cached company so the follow state is fetched again
            companyV2OnMemoryDataSource.cache.trimToSize(-1)
        }
    }

    /**
     * The company's organization code (SOC) on the company database. HTTP 404 means the company has
     * none (Cancelled), 400 that the code it has is invalid (Idle), 403 that the user may not see it
     * (Refreshing); any other failure is Error.
     */
    suspend fun fetchOrganizationCode(companyId: CompanyId): OrganizationCodeState =
        try {
            OrganizationCodeState.Success(companiesApi.getCompanySoc(companyId).welrerioOrganizationCode)
        } catch (e: HttpException) {
            when (e.code()) {
                400 -> OrganizationCodeState.Idle
                403 -> OrganizationCodeState.Refreshing
                404 -> OrganizationCodeState.Cancelled
                else -> OrganizationCodeState.Error
            }
        } catch (e: IOException) {
            OrganizationCodeState.Error
        }
}
