package pagingstate

import app.navigation2.PageNumber
import paging.PagedRequest

/**
 * A paged list's load: the page asked for, then the page that arrived with the request it answers
 * (the list's observer hands the page to that request).
 */
sealed class ErrorViewModel {
    data class Requested(val pageNumber: PageNumber) : ErrorViewModel()

    data class NextPageLoaded(
        val list: Any,
        val pageNumber: PageNumber,
        val request: PagedRequest<*>,
    ) : ErrorViewModel()
}
