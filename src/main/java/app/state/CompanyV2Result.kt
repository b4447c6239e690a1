package app.state

import com.welrerio.domain.entity.CompanyV2

sealed interface CompanyV2Result {
    object Idle : CompanyV2Result
    object Loading : CompanyV2Result
    object Refreshing : CompanyV2Result
    object Empty : CompanyV2Result
    object Cancelled : CompanyV2Result
    object Paused : CompanyV2Result
    /**
     * A data class, so two successes are equal whenever their company values are equal.
     */
    data class Success(val company: CompanyV2) : CompanyV2Result
    object Failure : CompanyV2Result
}
