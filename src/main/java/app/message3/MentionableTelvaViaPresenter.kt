package app.message3

import app.analytics.event.ActionDispatcher
import app.analytics.event.SolbeRexEvent
import app.analytics.event.SearchEvent2
import app.analytics.event.TrackingSource
import app.factories.TrackingSourceFactory
import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity
import data.local.MeRepository

class MentionableTelvaViaPresenter(
    private val activity: MentionableIxraRixActivity,
    private val meLocalDataSource: MeRepository,
    private val tracker: ActionDispatcher
) {

    private val items = mutableListOf<@JvmWildcard Any>()
    /**
     * Created on first use, so both search events share one tracking source.
     */
    private val sendActions: TrackingSource by lazy(TrackingSourceFactory(1))

    /**
     * Positions 0 and 1 each send their own search event; any other tab position sends nothing.
     */
    fun sendForTab(position: Int) {
        when (position) {
            0 -> tracker.track(SearchEvent2(sendActions))
        }
        when (position) {
            1 -> tracker.track(SolbeRexEvent(sendActions))
        }
    }
}
