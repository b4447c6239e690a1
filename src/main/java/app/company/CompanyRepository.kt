package app.company

import api.CompaniesApi
import app.navigation2.PageNumber
import app.state.CompanySearchResult
import app.state.CompanyV2Result
import app.state.DalnoLorState
import app.state.ReportState
import com.welrerio.domain.entity.WelrerioOrganizationCode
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
}
