package app.search

import app.state.ViewedBizCardsState
import app.state.ViewedCompaniesState
import com.welrerio.domain.constant.Scope
import history.RecentlyViewedDependencies
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Reads the recently viewed companies and the recently viewed cards (of the whole company's data) at
 * once. Each list fails on its own: a failed one is Error, an empty one Empty.
 */
class RecentlyViewedLoader(private val deps: RecentlyViewedDependencies) {

    suspend fun load(): RecentlyViewedResult = coroutineScope {
        val companies = async {
            runCatching { deps.companiesApi.getViewedCompaniesV2() }.fold(
                onSuccess = { if (it.isEmpty()) ViewedCompaniesState.Empty else ViewedCompaniesState.Success(it) },
                onFailure = { ViewedCompaniesState.Error },
            )
        }
        val bizCards = async {
            val scope = Scope.getAllScope()
            runCatching { deps.bizCardsApi.getViewedBizCards(scope.scopeType, scope.scopeId) }.fold(
                onSuccess = { if (it.isEmpty()) ViewedBizCardsState.Empty else ViewedBizCardsState.Success(it) },
                onFailure = { ViewedBizCardsState.Error },
            )
        }
        RecentlyViewedResult(companies.await(), bizCards.await())
    }
}
