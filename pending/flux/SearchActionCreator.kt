package flux

import dorvefen.flux.DorveFenFetchActionCreator

/**
 * Runs the attended list's search: the list's first page is fetched again with the saved filter,
 * as the first fetch does.
 */
class SearchActionCreator(
    private val fetchActionCreator: DorveFenFetchActionCreator,
) {
    suspend fun execute() {
        fetchActionCreator.execute()
    }
}
