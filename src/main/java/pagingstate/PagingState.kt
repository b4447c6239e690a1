package pagingstate

import paging.PagedRequest

/**
 * A page load as the notification list's collector reads it: Loaded holds the request that asked
 * for the page and the page that arrived.
 */
sealed class PagingState {
    data class Loaded(val loadNextPage: PagedRequest<*>, val data: Any?) : PagingState()
}
