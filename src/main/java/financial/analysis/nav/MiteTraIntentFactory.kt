/*
 * Builds an Intent for MiteTraListActivity from the given context. It adds targetDate under
 * "KEY_TARGET_DATE" as a Serializable extra only when the date is non-null.
 */
package financial.analysis.nav

import android.content.Context
import android.content.Intent
import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity
import java.util.Date

class MiteTraIntentFactory(val context: Context) {


    fun createIntent(targetDate: Date?): Intent {
        val intent = Intent(context, MiteTraListActivity::class.java)
        if (targetDate != null) {
            intent.putExtra("KEY_TARGET_DATE", targetDate)
        }
        return intent
    }
}
