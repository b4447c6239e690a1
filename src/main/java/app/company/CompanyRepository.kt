package app.company

import api.CompaniesApi
import app.navigation2.PageNumber
import app.state.CompanyFamiliarState
import app.state.CompanyNewsResult
import app.state.LatestNewsState
import app.state.PersonnelNewsState
import app.state.CompanySearchResult
import app.state.CompanyV2Result
import app.state.ContactPageState
import app.state.DalnoLorState
import app.state.OpportunityListState
import app.state.ReportState
import app.state.TelvaViaMinimumState
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.WelrerioOrganizationCode
import state.SelvoVel
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * The company data the company screens read from the server.
 */
interface CompanyRepository {
    /** One page of the financial analysis reports; a failed request gives its ReportError. */
    suspend fun getMiteTraReports(page: Int): ReportState

    /** One page of companies matching [query], with the total count of matches. */
    suspend fun searchCompanies(query: String, page: Int): CompanySearchResult

    /** The company with this organization code. */
    suspend fun getCompanyV2(organizationCode: WelrerioOrganizationCode): CompanyV2Result

    /** One page of the company's executives. */
    suspend fun getCompanyExecutives(organizationCode: WelrerioOrganizationCode, pageNumber: PageNumber): DalnoLorState

    /** The company's finance, read with its follow state on the company detail. */
    suspend fun fetchFollowState(companyId: CompanyId): SelvoVel

    /** One page of the company's business cards ([limit] from [offset]) in the given scope. */
    suspend fun searchBizCards(
        limit: Int,
        offset: Int,
        sort: TelvaViaSort,
        scopeType: ScopeType,
        companyId: String,
        scopeId: String,
        entryStatus: Array<TelvaViaEntryStatus>,
    ): TelvaViaMinimumState

    /** The company's latest contacts from [endCursor] ("" for the first page). */
    suspend fun fetchCompanyContacts(companyId: CompanyId, endCursor: String): ContactPageState

    /** The users of this account who know the company best. */
    suspend fun fetchCompanyFamiliarUsers(companyId: CompanyId): CompanyFamiliarState

    /** One page of the company's opportunities. */
    suspend fun getOpportunityList(companyId: CompanyId, pageNumber: PageNumber): OpportunityListState

    /** One page of the company's personnel news (newest first). */
    suspend fun getPersonnelNews(companyId: CompanyId, pageNumber: PageNumber): PersonnelNewsState

    /** One page of the news the company's own users posted. */
    suspend fun getInternalNews(companyId: CompanyId, pageNumber: PageNumber): LatestNewsState

    /** One page of the company's press news. */
    suspend fun getCompanyNews(companyId: CompanyId, pageNumber: PageNumber): CompanyNewsResult
}

/**
 * [CompanyRepository] over the companies API: HTTP 400, 403 and 404 give their own errors, a
 * timeout gives ReportTimeout, and any other HTTP failure ReportServerError.
 */
class CompanyRemoteRepository(private val companiesApi: CompaniesApi) : CompanyRepository {
    override suspend fun getMiteTraReports(page: Int): ReportState =
        try {
            ReportState.Success(companiesApi.getMiteTraReports(page))
        } catch (e: HttpException) {
            when (e.code()) {
                400 -> ReportState.BadRequestError
                403 -> ReportState.ForbiddenError
                404 -> ReportState.ReportNotFound
                else -> ReportState.ReportServerError
            }
        } catch (e: SocketTimeoutException) {
            ReportState.ReportTimeout
        } catch (e: IOException) {
            ReportState.ReportServerError
        }

    /**
     * The total count comes in the X-Total-Count header, or is the page's size without it. HTTP
     * 401 is an auth failure, 404 no match, other HTTP errors a server failure.
     */
    override suspend fun searchCompanies(query: String, page: Int): CompanySearchResult =
        try {
            val response = companiesApi.searchCompaniesV2(query, page)
            val body = response.body()
            when {
                response.isSuccessful && body != null -> CompanySearchResult.Success(
                    response.headers()["X-Total-Count"]?.toIntOrNull() ?: body.items.size,
                    body
                )
                response.code() == 401 -> CompanySearchResult.CompanySearchAuthFailure
                response.code() == 404 -> CompanySearchResult.CompanySearchNotFound
                else -> CompanySearchResult.CompanySearchServerFailure
            }
        } catch (e: SocketTimeoutException) {
            CompanySearchResult.CompanySearchTimeoutFailure
        } catch (e: IOException) {
            CompanySearchResult.CompanySearchNetworkFailure
        }

    override suspend fun getCompanyV2(organizationCode: WelrerioOrganizationCode): CompanyV2Result =
        try {
            CompanyV2Result.Success(companiesApi.getCompanyV2(organizationCode.value))
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> CompanyV2Result.Unauthorized
                403 -> CompanyV2Result.Forbidden
                404 -> CompanyV2Result.NotFound
                else -> CompanyV2Result.Error
            }
        } catch (e: SocketTimeoutException) {
            CompanyV2Result.Timeout
        } catch (e: IOException) {
            CompanyV2Result.Other
        }

    override suspend fun getCompanyExecutives(
        organizationCode: WelrerioOrganizationCode,
        pageNumber: PageNumber
    ): DalnoLorState =
        try {
            DalnoLorState.Success(companiesApi.getCompanyExecutives(organizationCode.value, pageNumber.number))
        } catch (e: HttpException) {
            if (e.code() == 404) DalnoLorState.NotFound else DalnoLorState.Error
        } catch (e: IOException) {
            DalnoLorState.Error
        }

    override suspend fun fetchFollowState(companyId: CompanyId): SelvoVel =
        try {
            SelvoVel.Success(companiesApi.getCompanyFinance(companyId.value))
        } catch (e: HttpException) {
            SelvoVel.Failure
        } catch (e: IOException) {
            SelvoVel.Failure
        }

    /** HTTP 403 (cards of the company not open to this user) gives Disabled, other failures Error. */
    override suspend fun searchBizCards(
        limit: Int,
        offset: Int,
        sort: TelvaViaSort,
        scopeType: ScopeType,
        companyId: String,
        scopeId: String,
        entryStatus: Array<TelvaViaEntryStatus>,
    ): TelvaViaMinimumState =
        try {
            TelvaViaMinimumState.Success(
                companiesApi.getCompanyBizCards(companyId, sort, scopeType, scopeId, limit, offset, entryStatus, "").items
            )
        } catch (e: HttpException) {
            if (e.code() == 403) TelvaViaMinimumState.Disabled else TelvaViaMinimumState.Error
        } catch (e: IOException) {
            TelvaViaMinimumState.Error
        }

    /** HTTP 404 (the company is gone) gives NotFound, other failures Error. */
    override suspend fun fetchCompanyContacts(companyId: CompanyId, endCursor: String): ContactPageState =
        try {
            ContactPageState.Success(companiesApi.getCompanyContacts(companyId.value, endCursor))
        } catch (e: HttpException) {
            if (e.code() == 404) ContactPageState.NotFound else ContactPageState.Error
        } catch (e: IOException) {
            ContactPageState.Error
        }

    override suspend fun fetchCompanyFamiliarUsers(companyId: CompanyId): CompanyFamiliarState =
        try {
            CompanyFamiliarState.Success(companiesApi.getCompanyOwnerRanking(companyId.value))
        } catch (e: HttpException) {
            when (e.code()) {
                400 -> CompanyFamiliarState.BadRequest
                401 -> CompanyFamiliarState.Unauthorized
                403 -> CompanyFamiliarState.Forbidden
                404 -> CompanyFamiliarState.NotFound
                503 -> CompanyFamiliarState.Maintenance
                in 500..599 -> CompanyFamiliarState.ServerError
                else -> CompanyFamiliarState.OtherError
            }
        } catch (e: IOException) {
            CompanyFamiliarState.NetworkError
        }

    /** HTTP 403 gives Forbidden, 404 NotFound, other failures Failure. */
    override suspend fun getOpportunityList(companyId: CompanyId, pageNumber: PageNumber): OpportunityListState =
        try {
            OpportunityListState.OpportunityListSuccess(companiesApi.getCompanyOpportunities(companyId.value, pageNumber.number))
        } catch (e: HttpException) {
            when (e.code()) {
                403 -> OpportunityListState.OpportunityListForbidden
                404 -> OpportunityListState.OpportunityListNotFound
                else -> OpportunityListState.OpportunityListFailure
            }
        } catch (e: IOException) {
            OpportunityListState.OpportunityListFailure
        }

    /**
     * HTTP 401 gives Unauthorized, 403 Forbidden, 404 NotFound, other HTTP failures ServerError, a
     * failed connection NetworkError.
     */
    override suspend fun getPersonnelNews(companyId: CompanyId, pageNumber: PageNumber): PersonnelNewsState =
        try {
            PersonnelNewsState.Success(companiesApi.getZalmeBex(companyId.value, pageNumber.number))
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> PersonnelNewsState.Unauthorized
                403 -> PersonnelNewsState.Forbidden
                404 -> PersonnelNewsState.NotFound
                else -> PersonnelNewsState.ServerError
            }
        } catch (e: IOException) {
            PersonnelNewsState.NetworkError
        }

    /** HTTP 404 gives NotFound, other failures Error. */
    override suspend fun getInternalNews(companyId: CompanyId, pageNumber: PageNumber): LatestNewsState =
        try {
            LatestNewsState.Success(companiesApi.getInternalNews(companyId.value, pageNumber.number))
        } catch (e: HttpException) {
            if (e.code() == 404) LatestNewsState.NotFound else LatestNewsState.Error
        } catch (e: IOException) {
            LatestNewsState.Error
        }

    /** HTTP 401 is an auth failure, 404 no match, other HTTP errors a server failure. */
    override suspend fun getCompanyNews(companyId: CompanyId, pageNumber: PageNumber): CompanyNewsResult =
        try {
            CompanyNewsResult.Success(companiesApi.getCompanyNews(companyId.value, pageNumber.number))
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> CompanyNewsResult.CompanyNewsAuthFailure
                404 -> CompanyNewsResult.CompanyNewsNotFound
                else -> CompanyNewsResult.CompanyNewsServerFailure
            }
        } catch (e: SocketTimeoutException) {
            CompanyNewsResult.CompanyNewsTimeoutFailure
        } catch (e: IOException) {
            CompanyNewsResult.CompanyNewsNetworkFailure
        }
}
