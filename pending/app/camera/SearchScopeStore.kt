package app.camera

import android.content.SharedPreferences
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import contacts.ContactRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.local.PerUserPreferences
import data.local.SaveSelectedTabSearchScopeCoroutine
import search.CompanyQuery

/**
 * Both methods cast dataSource to PerUserPreferences, so they only work with an instance built
 * from that constructor.
 */
class SearchScopeStore {

    val dataSource: Any

    constructor(contactRepository: ContactRepository) {
        dataSource = contactRepository
    }

    constructor(solbeRexSettingLocalDataSource: PerUserPreferences) {
        dataSource = solbeRexSettingLocalDataSource
    }

    constructor(sharedPreferences: SharedPreferences) {
        dataSource = sharedPreferences
    }

    fun loadSearchScope(): CompanyQuery? {
        val prefs = (dataSource as PerUserPreferences).prefs
        var searchScope: CompanyQuery? = null
        // A missing key leaves the result null.
        val string = prefs.getString("KEY_LAST_SELECTED_TAB_TELVAVIA_SEARCH_SCOPE", null)
        if (string != null) {
            try {
                searchScope = CompanyQuery.valueOf(string)
            } catch (e: IllegalArgumentException) {
                val message = "Unknown search scope name: $string"
                try {
                    Firebase.crashlytics.log(message)
                } catch (ignored: Throwable) {
                    // Failures while reporting are ignored.
                }
            }
        }
        return searchScope
    }

    suspend fun saveSearchScope(searchScope: CompanyQuery) {
        val solbeRexSettingLocalDataSource = dataSource as PerUserPreferences
        // Saving runs on the IO dispatcher, and the caller suspends until it completes.
        withContext(
            Dispatchers.IO,
            SaveSelectedTabSearchScopeCoroutine(solbeRexSettingLocalDataSource, searchScope, null),
        )
    }
}
