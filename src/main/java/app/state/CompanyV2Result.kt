package app.state

import com.welrerio.domain.entity.CompanyV2

/**
 * The result of fetching one company by its organization code: the company, or why it could not be
 * had (HTTP 404, 401 and 403, another HTTP error, a timeout, or another failure).
 */
sealed interface CompanyV2Result {
    object NotFound : CompanyV2Result
    object Unauthorized : CompanyV2Result
    object Forbidden : CompanyV2Result
    object Error : CompanyV2Result
    object Timeout : CompanyV2Result
    object Unknown : CompanyV2Result
    /**
     * A data class, so two successes are equal whenever their company values are equal.
     */
    data class Success(val company: CompanyV2) : CompanyV2Result
    object Other : CompanyV2Result
}
