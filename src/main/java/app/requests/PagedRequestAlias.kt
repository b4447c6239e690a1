package app.requests

// The paged request under the name these callers import.
typealias PagedRequest<T> = paging.PagedRequest<T>
