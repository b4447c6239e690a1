package hw

import app.telvavia.model.InternalNews
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity

/** Holds the internal news ColleagueUpdatesActivity shows; the activity fills its views from it. */
class ColleagueUpdatesPresenter(val view: ColleagueUpdatesActivity) {
    lateinit var news: InternalNews
}
