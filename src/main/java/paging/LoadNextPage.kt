package paging

// The request that a loaded page is handed to, under the name the notification list imports.
typealias LoadNextPage<T> = PagedRequest<T>
