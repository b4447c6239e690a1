/*
 * Models paging progress as a closed set of states; the waiting, loading and failed states carry
 * the page number involved.
 */
package paging.state

import app.auth.PageNumber

sealed class PageState {
    data object FirstPageNotLoaded : PageState()
    data class WaitForNextLoad(val nextPage: PageNumber) : PageState()
    data class NextPageLoading(val loadingPage: PageNumber) : PageState()
    data class NextPageLoadFailed(val nextPage: PageNumber) : PageState()
    data object ReachedToLastPage : PageState()
}
