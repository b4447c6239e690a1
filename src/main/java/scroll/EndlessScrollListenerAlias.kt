package scroll

// The paging scroll listener under the name these callers import.
typealias EndlessScrollListener = toast.util.EndlessScrollListener
