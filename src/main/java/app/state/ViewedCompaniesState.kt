/*
 * Holds the states of a viewed companies load as a sealed set of six singletons plus Success, with
 * no Cancelled or NotFound case.
 */
package app.state

import com.welrerio.domain.entity.ViewedCompanyV2

sealed interface ViewedCompaniesState {
    object Idle : ViewedCompaniesState

    object Loading : ViewedCompaniesState

    object Refreshing : ViewedCompaniesState

    object Empty : ViewedCompaniesState

    object Error : ViewedCompaniesState

    object Unknown : ViewedCompaniesState

    /**
     * Compares by the wrapped list of ViewedCompanyV2 items.
     */
    data class Success(val viewedCompanies: List<ViewedCompanyV2>) : ViewedCompaniesState
}
