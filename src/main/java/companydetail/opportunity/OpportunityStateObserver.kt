package companydetail.opportunity

import androidx.lifecycle.Observer
import app.opportunity.flux.OpportunityItemViewProperty
import app.opportunity.flux.OpportunityItemViewPropertyList
import paging.PagedRequest
import pagingstate.ErrorViewModel

/**
 * Acts only on NextPageLoaded; every other state, including errors, passes through with no effect.
 */
class OpportunityStateObserver : Observer<ErrorViewModel> {

    override fun onChanged(errorViewModel: ErrorViewModel) {
        if (errorViewModel is ErrorViewModel.NextPageLoaded) {
            @Suppress("UNCHECKED_CAST")
            val request = errorViewModel.request as PagedRequest<OpportunityItemViewProperty>
            request.emit(errorViewModel.list as OpportunityItemViewPropertyList)
        }
    }
}
