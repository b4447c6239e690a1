package searchdata

// The combined card and company result of a search, under the name these callers import.
typealias Tracker = el.CombinedResult
