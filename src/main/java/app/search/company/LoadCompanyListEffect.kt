/*
 * Runs the initial company search for the captured query when invoked from a coroutine.
 */
package app.search.company

import simplesearch.companyresult.InitialSearchCompanyActionCreator

class LoadCompanyListEffect(
    private val repository: InitialSearchCompanyActionCreator,
    private val query: String,
) {
    suspend operator fun invoke() {
        repository.execute(keyword = query)
    }
}
