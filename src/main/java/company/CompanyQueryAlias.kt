package company

// The search scope (own data or all data) under the name these callers import.
typealias CompanyQuery = search.CompanyQuery
