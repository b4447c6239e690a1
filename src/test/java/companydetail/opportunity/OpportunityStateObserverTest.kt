package companydetail.opportunity

import app.navigation2.PageNumber
import app.opportunity.flux.DataState
import app.opportunity.flux.OpportunityItemViewProperty
import app.opportunity.flux.OpportunityItemViewPropertyList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import paging.PagedList
import paging.PagedRequest

/**
 * The opportunity tab's store hands each loaded page back to the paging request that asked for it;
 * loading states hand nothing on.
 */
class OpportunityStateObserverTest {

    @Test
    fun loadedPageReachesItsRequestOnceAndLoadingDoesNot() {
        val received = mutableListOf<PagedList<OpportunityItemViewProperty>>()
        val request = PagedRequest<OpportunityItemViewProperty> { received.add(it) }
        val page = OpportunityItemViewPropertyList(hasNext = false, items = arrayListOf())
        val observer = OpportunityStateObserver()

        observer.onChanged(DataState.Loading(PageNumber(1)))
        assertEquals(0, received.size)

        observer.onChanged(DataState.Success(page, PageNumber(1), request))
        // A second delivery of the same state is ignored by the request.
        observer.onChanged(DataState.Success(page, PageNumber(1), request))
        assertEquals(1, received.size)
        assertSame(page, received[0])
    }
}
