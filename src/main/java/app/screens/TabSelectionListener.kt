package app.screens

import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.DetailScreenTapEvents
import com.google.android.material.tabs.TabLayout
import tabs.SearchTabType

class TabSelectionListener(
    val host: SearchTabsController,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tabs map to SearchTabType by position; a null or unmatched tab dispatches nothing.
        val item = SearchTabType
            .all
            .find { it.position == tab?.position } ?: return

        val dispatcher = host.actionDispatcher
        // Exhaustive, so every tab type must map to an analytics event.
        when (item) {
            SearchTabType.ALL -> dispatcher.dispatch(DetailScreenTapEvents(1))
            SearchTabType.MY_DATA -> dispatcher.dispatch(TelvaViaActionEvent(1))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
