package schedule.flux

import action.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import model.ScheduleEvents

/**
 * Holds the events loaded for the selected date.
 */
internal class ScheduleEventStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<ScheduleEvents>(dispatcher, screenInstanceId) {

    /**
     * Only LoadedEventsAction changes the state, and each payload replaces the previous one, so
     * the latest dispatch wins.
     */
    override fun onAction(action: Action) {
        when (action) {
            is LoadedEventsAction -> applyPayload(action)

            else -> Unit
        }
    }
}
