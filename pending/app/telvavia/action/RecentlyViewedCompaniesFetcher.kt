/*
 * Gets the current user from the repository's scope using the held query, asks the dispatcher for
 * that user's recently viewed companies, and returns at most the first three wrapped in a
 * RecentlyViewedCompanies.
 */
package app.telvavia.action

import el.CompanyQuery
import app.telvavia.candidates.CandidatesCountDeps
import hl.RecentlyViewedCompanies

class RecentlyViewedCompaniesFetcher(
    @JvmField val companyRepository: CandidatesCountDeps,
    @JvmField val companyQuery: CompanyQuery,
) {
    suspend operator fun invoke(): RecentlyViewedCompanies {
        val currentUser = companyRepository.scope.getCurrentUser(companyQuery)

        // Both the scope type and the id come from the current user; take(3) returns the whole
        // list when it has fewer than three.
        val recentlyViewedCompaniesList = companyRepository.dispatcher.getRecentlyViewedCompanies(
            scopeType = currentUser.scopeType,
            companyId = currentUser.id,
        ).take(3)

        return RecentlyViewedCompanies(listOfRecentlyViewedCompanies = recentlyViewedCompaniesList)
    }
}
