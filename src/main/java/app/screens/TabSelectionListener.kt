/*
 * Sends one tracking event when a search tab is selected, finding the tab type by the tab's
 * position. ALL sends DetailScreenTapEvents(1) and MY_DATA sends TelvaViaActionEvent(1). The sink
 * is a plain function, so the secondary constructors adapt a controller's dispatcher or a
 * submitter's tracker.
 */
package app.screens

import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.DetailScreenTapEvents
import app.analytics.event.TrackingEvent
import com.google.android.material.tabs.TabLayout
import tabs.SearchTabType

class TabSelectionListener(
    private val dispatch: (TrackingEvent) -> Unit,
) : TabLayout.OnTabSelectedListener {
    constructor(host: SearchTabsController) : this(host.actionDispatcher::dispatch)

    /** The card search result tabs send the event through their event submitter's tracker. */
    constructor(trackingEventSubmitter: TrackingEventSubmitter) : this(trackingEventSubmitter.tracker::track)

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or a position matching no type, sends nothing.
        val item = SearchTabType
            .all
            .find { it.position == tab?.position } ?: return

        when (item) {
            SearchTabType.ALL -> dispatch(DetailScreenTapEvents(1))
            SearchTabType.MY_DATA -> dispatch(TelvaViaActionEvent(1))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
