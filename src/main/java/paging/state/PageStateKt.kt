/*
 * Helpers that read a PageState to pick the next page to fetch and to check whether a given page
 * is awaited or in flight.
 */
package paging.state

import app.auth.PageNumber

/**
 * Only the waiting and failed states yield a page to request; the others give null.
 */
val PageState.nextPageOf
    get() = when (val state = this) {
        is PageState.WaitForNextLoad -> state.nextPage
        is PageState.NextPageLoadFailed -> state.nextPage
        PageState.ReachedToLastPage -> null
        is PageState.NextPageLoading -> null
        PageState.FirstPageNotLoaded -> null
    }

/**
 * A failed page still counts as awaited, so retrying that same page returns true.
 */
fun PageState.isWaitingFor(tryLoadingPage: PageNumber): Boolean {
    return when (this) {
        is PageState.NextPageLoadFailed -> { nextPage == tryLoadingPage }
        PageState.ReachedToLastPage -> false
        PageState.FirstPageNotLoaded -> false
        is PageState.NextPageLoading -> false // Loading is not the same concept of waiting.
        is PageState.WaitForNextLoad -> { nextPage == tryLoadingPage }
    }
}

/**
 * True only while exactly this page is loading.
 */
fun PageState.isLoadingPage(loadedPage: PageNumber) = this is PageState.NextPageLoading && loadingPage == loadedPage
