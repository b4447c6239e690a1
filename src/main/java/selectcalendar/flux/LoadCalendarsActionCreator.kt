/*
 * Loads calendar groups from the repository and publishes them in two steps: first a Loading
 * state, then the loaded Calendars state. Both are wrapped in LoadingAction, which
 * CalendarListStore reduces directly.
 */
package selectcalendar.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.handlers.CalendarRepository
import flux.DismissCoachMarkAction
import flux.Dispatcher
import ui.calendar.CalendarsState
import kotlinx.coroutines.CoroutineScope

class LoadCalendarsActionCreator(
    private val actionDispatcher: Dispatcher,
    private val scope: LifecycleCoroutineScope,
    private val repository: CalendarRepository
) : DismissCoachMarkAction() {

    override suspend fun createActions() {
        // Loading is dispatched before the suspending load, so observers see it for as long as the
        // repository call takes.
        actionDispatcher.dispatch(
            LoadingAction(CalendarsState.Loading)
        )

        val calendars = repository.loadCalendarGroups()
        actionDispatcher.dispatch(
            LoadingAction(CalendarsState.Calendars(calendars))
        )
    }

    override val coroutineScope: CoroutineScope get() = scope

    // Always throws.
    override val dispatcher: Dispatcher get() = throw NullPointerException()
}
