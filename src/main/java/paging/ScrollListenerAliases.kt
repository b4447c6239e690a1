package paging

// The paging scroll listeners under the names these callers import.
typealias EndlessScrollListener = toast.util.EndlessScrollListener
typealias PagingScrollListener = toast.util.EndlessScrollListener2
