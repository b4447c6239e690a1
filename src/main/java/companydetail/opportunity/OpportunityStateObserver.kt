package companydetail.opportunity

import androidx.lifecycle.Observer
import app.opportunity.flux.DataState
import app.opportunity.flux.OpportunityItemViewProperty
import app.opportunity.flux.OpportunityItemViewPropertyList
import paging.PagedRequest

/**
 * Acts only on a loaded page; every other state, including errors, passes through with no effect.
 */
class OpportunityStateObserver : Observer<DataState<OpportunityItemViewPropertyList>> {

    override fun onChanged(state: DataState<OpportunityItemViewPropertyList>) {
        if (state is DataState.Success) {
            @Suppress("UNCHECKED_CAST")
            val request = state.request as PagedRequest<OpportunityItemViewProperty>
            request.emit(state.data)
        }
    }
}
