package app.companysearch.flux

import app.navigation2.PageNumber
import com.welrerio.domain.constant.Scope
import com.welrerio.domain.constant.ScopeType
import com.welrerio.domain.entity.CompanySearchResultList
import companyquery.CompanyQuery

/** Rows of one company search page; the result list asks for pages of the same size. */
private const val PAGE_SIZE = 100

/**
 * One page of the companies matching [query], among all of the company's data or only the user's
 * own ([CompanyQuery.MyData], whose user scope the server takes from the signed-in user).
 */
suspend fun fetchCompanySearchPage(
    api: CompanySearchApi,
    scope: CompanyQuery,
    query: String,
    pageNumber: PageNumber,
): CompanySearchResultList {
    val searchScope = when (scope) {
        CompanyQuery.All -> Scope.getAllScope()
        CompanyQuery.MyData -> Scope(ScopeType.USER, "")
    }
    return api.searchCompanies(query, searchScope.scopeType, searchScope.scopeId, pageNumber.number, PAGE_SIZE)
}
