package searchrouter

import android.content.Context
import android.content.Intent
import app.companysearch.CompanySearchOption
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity

/** Intents into the card and company search screens. */
class SolbeRexModuleRouter(private val context: Context) {

    /** The company search result for [option], under the key the result screen reads it from. */
    fun createCompanySearchResultIntent(option: CompanySearchOption): Intent =
        Intent(context, CompanySearchResultActivity::class.java).putExtra("KEY_QUERY", option)
}
