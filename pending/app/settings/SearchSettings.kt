package app.settings

import app.camera.SearchScopeStore
import app.searchscope.DefaultSearchScope
import search.CompanyQuery

/** Card search settings: the default scope is the scope of the tab selected last. */
class SearchSettings(searchScopeStore: SearchScopeStore) {

    val defaultScope = DefaultScope(searchScopeStore)

    class DefaultScope(private val searchScopeStore: SearchScopeStore) {
        /** Null when no tab was selected yet. */
        fun load(): DefaultSearchScope? = when (searchScopeStore.loadSearchScope()) {
            CompanyQuery.MyData -> DefaultSearchScope.MY_DATA
            CompanyQuery.All -> DefaultSearchScope.ALL
            null -> null
        }
    }
}
