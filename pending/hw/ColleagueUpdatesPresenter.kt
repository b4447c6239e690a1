package hw

import app.analytics.event.Tracker
import app.telvavia.model.InternalNews
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity

/** Holds the internal news ColleagueUpdatesActivity shows; the activity fills its views from it. */
class ColleagueUpdatesPresenter(val view: ColleagueUpdatesActivity, val tracker: Tracker) {
    lateinit var news: InternalNews

    /** The news under the name the activity's click handlers read it by. */
    val internalNews: InternalNews get() = news

    val activity: ColleagueUpdatesActivity get() = view
}
