/*
 * Fetches search results and builds the intent for SolbeRexActivity. Both properties are typed
 * Any? and cast where they are used: context serves as an EventDispatcher in loadSearchResult and
 * as an Android Context in createIntent, and telvaViaFeatureSettings serves as
 * TelvaViaFeatureSettings and as SearchSettings. The objects passed in must therefore fit the
 * casts of the methods that are called.
 */
package app.telvavia.search

import android.content.Context
import android.content.Intent
import app.event.EventDispatcher
import app.feature.TelvaViaFeatureSettings
import app.search.event.SearchResultLoaded
import app.searchscope.DefaultSearchScope
import app.telvavia.model.SearchTab
import app.settings.SearchSettings
import com.welrerio.feature.solberex.SolbeRexActivity

/**
 * 名刺検索画面への遷移を実現するクラス
 */
class SearchNavigator(
    val context: Any?,
    val telvaViaFeatureSettings: Any?,
) {

    /**
     * The result is dispatched as SearchResultLoaded right after search returns, and the method
     * itself returns nothing; if search throws, no event is sent.
     */
    suspend fun loadSearchResult(
        keyword: String,
        lastSearchDate: String,
    ) {
        (telvaViaFeatureSettings as TelvaViaFeatureSettings).dependencies.telvaViaApi.search(
            keyword,
            lastSearchDate,
            false,
        ).also { (context as EventDispatcher).dispatch(SearchResultLoaded(it)) }
    }

    fun createIntent(defaultSearchTab: SearchTab?): Intent {
        // An explicit tab wins. Otherwise the saved default scope picks the tab, and no saved
        // scope (null) falls back to MY_DATA. Example: a null argument with a saved scope of ALL
        // puts SearchTab.ALL under KEY_DEFAULT_TAB.
        return (defaultSearchTab ?: when ((telvaViaFeatureSettings as SearchSettings).defaultScope.load()) {
            DefaultSearchScope.MY_DATA -> SearchTab.MY_DATA
            DefaultSearchScope.ALL -> SearchTab.ALL
            null -> SearchTab.MY_DATA
        })
            .let { Intent(context as Context?, SolbeRexActivity::class.java).putExtra("KEY_DEFAULT_TAB", it) }
    }
}
