/*
 * Outcomes of one company information fetch, dispatched as actions: FetchStarted first, then one
 * of the four results chosen by FetchCompanyV2ActionCreator.
 */
package companydetails.flux

import action.Action
import com.welrerio.domain.entity.CompanyV2

sealed interface FetchCompanyInformationResult : Action {

    object FetchStarted : FetchCompanyInformationResult

    object FetchNotFound : FetchCompanyInformationResult

    object FetchUnauthorized : FetchCompanyInformationResult

    object FetchFailed : FetchCompanyInformationResult

    data class Succeed(
        val companyV2: CompanyV2,
        val isContractCountryJapan: Boolean,
    ) : FetchCompanyInformationResult {
        /**
         * Keeps the printed name FetchCompanyInformationSucceed while the class is nested as
         * Succeed.
         */
        override fun toString() =
            "FetchCompanyInformationSucceed(companyV2=$companyV2, isContractCountryJapan=$isContractCountryJapan)"
    }
}
