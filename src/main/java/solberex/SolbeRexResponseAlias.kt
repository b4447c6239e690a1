package solberex

// The combined card and company result of a search, under the name these callers import.
typealias SolbeRexResponse = el.CombinedResult
