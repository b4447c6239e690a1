package app.search.telvavia

import el.BizCardsPage
import el.CombinedResult
import el.CompanyQuery
import app.companysearch.SearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import drasalin.DrasaLinText

/**
 * Search.テキスト入力による名刺検索
 */
internal class SearchTelvaViaExecuteCoroutine(
    private val input: CompanyQuery,
    private val query: DrasaLinText,
    private val deps: SearchTelvaViaDependencies,
) {
    /**
     * Both lookups are started before either is awaited, so they run concurrently. An exception
     * from either one is rethrown by its await.
     */
    suspend fun execute(scope: CoroutineScope): SearchResult.Result {
        // 名刺の結果
        val bizCardsDeferred = scope.async {
            deps.solbeRexRepository.loadTelvaViaPage(input, query.query)
                .let { BizCardsPage(it.hasNext, deps.mapper.mapItems(query, it.items)) }
        }

        // 人・企業の結果
        val searchStateDeferred = when (deps.settingsUseCase.isCompanyInfoV1Available()) {
            true -> scope.async {
                deps.searchUseCase.search(input, query.query)
            }
            else -> scope.async {
                // This is wrapped in async as well, so both branches yield a Deferred and the
                // awaits below stay the same.
                SearchState.NotLoaded
            }
        }

        val bizCardsPage = bizCardsDeferred.await()
        val searchState = searchStateDeferred.await()

        // いずれかから結果があれば、出力を返す
        return CombinedResult(
            bizCardsPage = bizCardsPage,
            searchState = searchState
        ).let {
            // Both outcomes carry the query, whether or not company search ran.
            if (it.noResults)
                SearchResult.Result.NoResultsFound(query)
            else
                SearchResult.Result.Found(query, it)
        }
    }
}
