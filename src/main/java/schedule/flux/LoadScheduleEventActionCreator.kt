/*
 * Loads the events for a queried date and reports progress through three dispatches. Loading is
 * sent first, then the repository result is sent as either Empty or a state that carries the
 * events together with the query date.
 */
package schedule.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.handlers.CalendarRepository
import flux.Dispatcher
import flux.QueryChangedActionCreator
import kotlinx.coroutines.CoroutineScope
import model.CalendarDate
import model.ScheduleEvents

internal class LoadScheduleEventActionCreator(
    override val dispatcher: Dispatcher,
    private val scope: LifecycleCoroutineScope,
    private val repository: CalendarRepository
) : QueryChangedActionCreator<CalendarDate>() {

    override val coroutineScope: CoroutineScope
        get() = scope

    override suspend fun createActions(query: CalendarDate) {
        // Sent before the suspending fetch, so observers see loading while it runs.
        dispatcher.dispatch(LoadedEventsAction(ScheduleEvents.Loading))

        val events = repository.getDayEvents(query)

        // An empty result gets its own Empty state instead of an empty event list.
        if (events.isEmpty()) {
            dispatcher.dispatch(LoadedEventsAction(ScheduleEvents.Empty))
        } else {
            dispatcher.dispatch(LoadedEventsAction(ScheduleEvents.ScheduleEventsState(events, query)))
        }
    }
}
