package app.search

import app.analytics.event.AnalyticsEventRecentTelvaViaTap
import app.analytics.event.PersonDetailSource
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity

class RecentlyViewedTelvaViaNavigator(
    private val activity: SimpleSearchActivity,
) : (String, String?, Int) -> Unit {

    override fun invoke(
        telvaViaId: String,
        personName: String?,
        position: Int,
    ) {
        // Unlike search-result taps, this event uses one fixed text whichever tab is shown.
        val tapEvent = AnalyticsEventRecentTelvaViaTap(
            "[app] Tap TelvaVia on TelvaViaSimpleSearch RecentlyViewed of Company DB",
            position,
        )
        activity.tracker.track(tapEvent)
        // Opens the same person detail screen as search results, tagged with the simple-search
        // source.
        val bundle = activity.intentFactory.createPersonDetailIntent(
            telvaViaId,
            personName,
            PersonDetailSource.SIMPLE_SEARCH,
        )
        activity.startActivity(bundle)
    }
}
