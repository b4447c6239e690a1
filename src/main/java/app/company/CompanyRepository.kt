package app.company

import api.CompaniesApi
import app.state.ReportState
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * The company data the financial analysis screens read from the server.
 */
interface CompanyRepository {
    /** One page of the financial analysis reports; a failed request gives its ReportError. */
    suspend fun getMiteTraReports(page: Int): ReportState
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
}
