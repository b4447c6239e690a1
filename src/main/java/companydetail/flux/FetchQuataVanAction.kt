/*
 * Actions for a company news fetch: Started, then FetchFinished with the CompanyNewsResult.
 */
package companydetail.flux

import company.detail.state.CompanyNewsResult
import event.Action

sealed interface FetchQuataVanAction : Action {
    object Started : FetchQuataVanAction
    data class FetchFinished(val payload: CompanyNewsResult) :
        FetchQuataVanAction
}
