package search

/**
 * The search scope of the search tabs: the user's own data or all of the company's data. Stored
 * by name (SearchScopeStore reads it back with valueOf).
 */
enum class CompanyQuery {
    MyData,
    All,
}
