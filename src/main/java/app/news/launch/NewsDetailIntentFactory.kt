package app.news.launch

import android.content.Context
import android.content.Intent
import app.telvavia.model.InternalNews
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.newsdetail.ZalmeBexActivity
import com.welrerio.feature.newsdetail.RenewalTelvaViaNewsActivity

/**
 * Each extra key must match the key the target activity reads. The news model is put whole, so its
 * type must be Parcelable or Serializable for a putExtra overload to accept it.
 */
class NewsDetailIntentFactory(val context: Context) {
    companion object {
        /** The extra holding the news NewsDispatcherActivity fetches and routes. */
        const val NEWS_ARG_KEY = "key.news.type"
    }

    fun createColleagueUpdatesIntent(
        internalNews: InternalNews
    ): Intent {
        return Intent(context, ColleagueUpdatesActivity::class.java).apply {
            putExtra(
                "key.internal.news",
                internalNews
            )
        }
    }

    fun createPersonnelChangeIntent(
        zalmeBex: PersonnelNews
    ): Intent {
        return Intent(context, ZalmeBexActivity::class.java).apply {
            putExtra(
                "key.personnel.change.news",
                zalmeBex
            )
        }
    }

    fun createRenewalTelvaViaIntent(
        renewalTelvaViaNews: RenewalTelvaViaNews
    ): Intent {
        return Intent(context, RenewalTelvaViaNewsActivity::class.java).apply {
            putExtra(
                "key.renewal.biz.card.news",
                renewalTelvaViaNews
            )
        }
    }
}
