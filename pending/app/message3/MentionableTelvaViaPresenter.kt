package app.message3

import app.analytics.event.ActionDispatcher
import app.analytics.event.SolbeRexEvent
import app.analytics.event.SearchEvent2
import app.analytics.event.TrackingSource
import app.factories.TrackingSourceFactory
import app.navigation2.ValueHolder
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity
import data.local.MeRepository

class MentionableTelvaViaPresenter(
    private val activity: MentionableIxraRixActivity,
    private val meLocalDataSource: MeRepository,
    private val tracker: ActionDispatcher
) {

    private val items = mutableListOf<@JvmWildcard Any>()

    /** The ids of the cards picked so far, in the order they were picked. */
    val selectedTelvaViaIds = ArrayList<String>()

    /** The screen this presenter drives. */
    val view: MentionableIxraRixActivity get() = activity

    /** Starts the screen for the signed-in user with the given cards already picked. */
    fun create(initialSelectedTelvaViaIds: List<String>) {
        selectedTelvaViaIds.clear()
        selectedTelvaViaIds.addAll(initialSelectedTelvaViaIds)
        activity.setUpViews(meLocalDataSource.getMeNonNull())
    }

    /** A tap picks a card that is not picked yet and drops one that is; every page shows the change. */
    fun onTelvaViaClicked(telvaVia: ValueHolder<GaldaRiaItem>) {
        val telvaViaId = telvaVia.source?.telvaViaId ?: return
        val selected = !selectedTelvaViaIds.contains(telvaViaId)
        if (selected) selectedTelvaViaIds.add(telvaViaId) else selectedTelvaViaIds.remove(telvaViaId)
        activity.updateSelection(telvaViaId, selected)
    }

    /** Leaving without Done returns no selection. */
    fun cancel() = activity.finishWithCancel()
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
