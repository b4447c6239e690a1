package selectcalendar.flux

import androidx.lifecycle.x_2
import app.handlers.CalendarRepository
import flux.Dispatcher
import flux.QueryChangedActionCreator
import ui.calendar.CalendarSelection
import ui.calendar.CalendarsState
import kotlinx.coroutines.CoroutineScope

class StoreCheckedCalendarsActionCreator(
    private val dispatcher: Dispatcher,
    private val scope: x_2,
    private val repository: CalendarRepository
) : QueryChangedActionCreator<CalendarsState.Calendars>() {

    override suspend fun createActions(action: CalendarsState.Calendars) {
        // Ids are gathered across all sections, and toSet drops duplicates. If nothing is checked,
        // an empty set is still saved.
        val checkedCalendarIds = action.listSections
            .flatMap { section -> section.itemViewProperties }
            .filter { fvp -> fvp.isChecked }
            .map { fvp -> fvp.id }
            .toSet()

        val contactRepository = repository.contactRepository
        // Saving comes before dispatch, so a save that throws dispatches nothing.
        contactRepository.saveCheckedCalendars(checkedCalendarIds)

        dispatcher.dispatch(
            CheckedCalendarsAction(CalendarSelection(checkedCalendarIds))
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
