package selectcalendar.flux

import androidx.lifecycle.x_2
import app.handlers.CalendarRepository
import flux.DismissCoachMarkAction
import flux.Dispatcher
import ui.calendar.CalendarsState
import kotlinx.coroutines.CoroutineScope

class LoadCalendarsActionCreator(
    private val dispatcher: Dispatcher,
    private val scope: x_2,
    private val repository: CalendarRepository
) : DismissCoachMarkAction() {

    override suspend fun createActions() {
        // Loading is dispatched before the suspending repository call, so the list can show
        // progress while loadCalendarGroups runs.
        dispatcher.dispatch(
            LoadingAction(CalendarsState.Loading)
        )

        // If this call throws, no Calendars state follows the Loading one.
        val calendars = repository.loadCalendarGroups()
        dispatcher.dispatch(
            LoadingAction(CalendarsState.Calendars(calendars))
        )
    }

    override fun scope(): CoroutineScope {
        return scope
    }

    // Always throws.
    override fun dispatcher(): Dispatcher {
        throw NullPointerException()
    }
}
