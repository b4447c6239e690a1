package pagingrequest

/** A request for the next page of a paged list (paging.PagedRequest). */
typealias PagedRequest<T> = paging.PagedRequest<T>
