package app.paging

// paging.PagedRequest under the package these callers import.
typealias PagedRequest<T> = paging.PagedRequest<T>
