/*
 * A closed set of states for an OpportunityList. It has lifecycle stages (idle, loading,
 * refreshing, retrying, paused, cancelled) and separate empty, forbidden, not-found and generic
 * failure cases. Only OpportunityListSuccess holds data.
 */
package app.state

import com.welrerio.domain.entity.OpportunityList

sealed interface OpportunityListState {
    object OpportunityListIdle : OpportunityListState
    object OpportunityListLoading : OpportunityListState
    object OpportunityListRefreshing : OpportunityListState
    object OpportunityListEmpty : OpportunityListState
    object OpportunityListCancelled : OpportunityListState
    object OpportunityListPaused : OpportunityListState
    object OpportunityListRetrying : OpportunityListState
    object OpportunityListForbidden : OpportunityListState
    object OpportunityListNotFound : OpportunityListState
    /**
     * Equality compares the wrapped list, while toString prints Success(...) without the type's
     * prefix.
     */
    data class OpportunityListSuccess(val opportunityList: OpportunityList) : OpportunityListState {
        override fun toString(): String = "Success(opportunityList=$opportunityList)"
    }
    object OpportunityListFailure : OpportunityListState
}
