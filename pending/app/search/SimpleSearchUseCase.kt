package app.search

import app.camera.SearchScopeStore
import app.company.repository.CompanyRepositoryImpl
import telvavia.repository.TelvaViaRepositoryImpl
import search.ui.SolbeRexTabType
import searchscope.CompanyQuery

class SimpleSearchUseCase(
    val config: TelvaViaRepositoryImpl,
    val historyStore: CompanyRepositoryImpl,
    val repository: SearchScopeStore,
) {

    /**
     * Persists the scope for the chosen tab; MyData and All map one-to-one onto CompanyQuery
     * values.
     */
    suspend fun loadTab(tab: SolbeRexTabType) {
        val query = when (tab) {
            SolbeRexTabType.MyData -> CompanyQuery.MyData
            SolbeRexTabType.All -> CompanyQuery.All
        }
        repository.saveSearchScope(query)
    }
}
