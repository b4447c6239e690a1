/*
 * Builds the Intent that opens search. When the search settings enable simple search, it targets
 * SimpleSearchActivity and passes the tab as the "KEY_DEFAULT_TAB" extra; otherwise the fallback
 * navigator builds the Intent. The fields are typed Any and cast back when used.
 */
package app.search2

import android.content.Context
import android.content.Intent
import app.telvavia.model.SolbeRexTab
import app.telvavia.search.SearchNavigator
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import ud0.i_2

// Shared holder: the fields mean different things depending on the constructor used.
class SimpleSearchIntentFactory {
    @JvmField
    val searchSettings: Any

    @JvmField
    val context: Any

    @JvmField
    val fallbackLauncher: Any?

    constructor(searchSettings: SearchSettings, context: Context, fallbackLauncher: SearchNavigator) {
        this.searchSettings = searchSettings
        this.context = context
        this.fallbackLauncher = fallbackLauncher
    }

    /**
     * Works only on an instance made by the first constructor, because each field is cast to that
     * constructor's parameter type.
     */
    fun createIntent(tab: SolbeRexTab?): Intent {
        return if ((searchSettings as SearchSettings).isSimpleSearchEnabled) {
            Intent(context as Context, SimpleSearchActivity::class.java).apply {
                putExtra("KEY_DEFAULT_TAB", tab)
            }
        } else {
            (fallbackLauncher as SearchNavigator).createSearchIntent(tab)
        }
    }

    /**
     * Stores the three arguments in the same fields, so createIntent's casts do not apply to these
     * values.
     */
    constructor(classifierDescriptor: i_2, arguments: List<*>, outerType: SimpleSearchIntentFactory?) {
        searchSettings = classifierDescriptor
        context = arguments
        fallbackLauncher = outerType
    }
}
