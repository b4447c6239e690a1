package paging

/**
 * One page of a paged API response: its items and whether the server reported a next page
 * (the X-Has-Next header).
 */
data class PageResult<T>(
    override val items: List<T>,
    override val hasNext: Boolean,
) : PagedList<T>
