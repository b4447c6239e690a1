/*
 * Runs a first-page company search on the IO dispatcher and returns it as a SearchState. A result
 * cached for the signed-in user is preferred over an API call, the outcome is written back to the
 * in-memory cache, and CompanySearchMapper builds the state. Any failure other than cancellation
 * yields NotLoaded.
 */
package companysearch2

import api.CompaniesApi
import app.telvavia.action.TelvaViaDraftStore
import app.companysearch.SearchState
import app.navigation2.PageNumber
import data.local.CompanySearchCache
import drasalin.DrasaLinQuery
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search.CompanyQuery

class CompanySearchRepository(
    private val companiesApi: CompaniesApi,
    private val settingsLoader: TelvaViaDraftStore,
    mapper: CompanySearchMapper,
    private val onMemory: CompanySearchCache,
) {
    suspend fun simpleSearch(condition: CompanyQuery?, keyword: DrasaLinQuery): SearchState {
        return try {
            val page = PageNumber(1)
            val list = withContext(Dispatchers.IO) {
                // The loaded scope supplies the scope type and owner id sent to the API.
                val scope = settingsLoader.load(condition)
                // A result cached for the signed-in user is used instead of calling the API
                val me = onMemory.meProvider.getMeOrNull()?.user
                // Without a signed-in user there is no cache key, so the API is always called.
                val cached =
                    me?.let { CompanySearchCache.CacheId(it.email, condition, keyword, page) }?.let { onMemory.cache[it] }
                // On a cache miss the request asks for page 1 with up to 100 results.
                cached
                    ?: companiesApi.searchCompanies(keyword.value, scope.scopeType(), scope.ownerId, page.number, 100)
            }

            // Store in memory cache for future calls
            onMemory.cacheSearchResult(
                query = condition,
                keyword = keyword,
                page = PageNumber(1),
                result = list
            )

            // Map at most 3 items into a SearchState
            CompanySearchMapper.toUiState(list.items, keyword)
        } catch (e: Exception) {
            // Rethrowing cancellation lets the calling coroutine stop normally instead of
            // returning NotLoaded.
            if (e is CancellationException) throw e
            SearchState.NotLoaded
        }
    }
}
