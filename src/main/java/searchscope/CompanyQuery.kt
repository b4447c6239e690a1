package searchscope

// The search scope under the name these callers import.
typealias CompanyQuery = search.CompanyQuery
