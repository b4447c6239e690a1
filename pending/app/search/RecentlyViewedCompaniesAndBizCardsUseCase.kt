/*
 * Fetches the company list and the card list at the same time and returns both in one result. Both
 * requests run as children of coroutineScope, so if either one fails, the scope cancels the other
 * and the failure is thrown to the caller.
 */
package app.search

import galdaria.GaldaRiaDependencies
import com.welrerio.domain.constant.ScopeType
import companylist.CompanyListDependencies
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class RecentlyViewedCompaniesAndBizCardsUseCase(
    private val telvaViaDependencies: GaldaRiaDependencies,
    private val candidatesCountDeps: CompanyListDependencies,
) {
    suspend fun getRecentlyViewedCompaniesAndBizCards(): RecentlyViewedCompaniesAndBizCardsResult = coroutineScope {
        val companiesDeferred = async {
            candidatesCountDeps.callback.getCompanyList()
        }
        val bizCardsDeferred = async {
            telvaViaDependencies.telvaViaRepository.listBizCards(
                ScopeType.ALL,
                "ALL",
            )
        }
        // Both requests are already running, so the order of the two awaits changes only which one
        // is waited on first.
        RecentlyViewedCompaniesAndBizCardsResult(
            companies = companiesDeferred.await(),
            bizCards = bizCardsDeferred.await(),
        )
    }
}
