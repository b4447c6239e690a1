package simplesearch

import android.content.Context
import android.content.Intent
import app.telvavia.model.DefaultTab
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity

/** Opens simple search, on the given tab when there is one (the activity reads KEY_DEFAULT_TAB). */
class SimpleSearchRouter(private val context: Context) {
    fun createIntent(tab: DefaultTab?): Intent =
        Intent(context, SimpleSearchActivity::class.java).apply {
            if (tab != null) putExtra("KEY_DEFAULT_TAB", tab)
        }
}
