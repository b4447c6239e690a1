/*
 * Checks the one-based PageNumber arithmetic and which paging states offer a next page or count as
 * waiting for a given page.
 */
package paging.state

import app.auth.PageNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PageStateTest {

    @Test
    fun pagesAreOneBasedAndStepByOne() {
        // Zero is rejected with IllegalArgumentException, and page 1's previous is null rather
        // than page 0.
        assertThrows(IllegalArgumentException::class.java) { PageNumber(0) }
        assertEquals(PageNumber(1), PageNumber())
        assertEquals(PageNumber(3), PageNumber(2).next)
        assertEquals(PageNumber(1), PageNumber(2).previous)
        assertNull(PageNumber(1).previous)
    }

    @Test
    fun onlyWaitingOrFailedStatesOfferTheNextPage() {
        val page = PageNumber(2)
        assertEquals(page, PageState.WaitForNextLoad(page).nextPageOf)
        // A failed state offers its page just as a waiting one does.
        assertEquals(page, PageState.NextPageLoadFailed(page).nextPageOf)
        assertNull(PageState.NextPageLoading(page).nextPageOf)
        assertNull(PageState.ReachedToLastPage.nextPageOf)
        assertNull(PageState.FirstPageNotLoaded.nextPageOf)
    }

    @Test
    fun aFailedPageMayBeRetriedButALoadingOneIsNotWaiting() {
        val page = PageNumber(4)
        assertTrue(PageState.NextPageLoadFailed(page).isWaitingFor(page))
        assertTrue(PageState.WaitForNextLoad(page).isWaitingFor(page))
        assertFalse(PageState.WaitForNextLoad(page).isWaitingFor(page.next))
        // A page that is loading shows up only through isLoadingPage, never through isWaitingFor,
        // and a waiting page is not reported as loading.
        assertFalse(PageState.NextPageLoading(page).isWaitingFor(page))
        assertTrue(PageState.NextPageLoading(page).isLoadingPage(page))
        assertFalse(PageState.WaitForNextLoad(page).isLoadingPage(page))
    }
}
