/*
 * Given a Calendars state, collects the ids of checked items and saves them through the
 * repository's local data source. It then dispatches them as a CheckedCalendarsAction. The save
 * call runs before the dispatch.
 */
package selectcalendar.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.handlers.CalendarRepository
import flux.Dispatcher
import data.local.storeReadableCalendarIds
import flux.QueryChangedActionCreator
import ui.calendar.CalendarSelection
import ui.calendar.CalendarsState
import kotlinx.coroutines.CoroutineScope

class StoreCheckedCalendarsActionCreator(
    private val actionDispatcher: Dispatcher,
    private val scope: LifecycleCoroutineScope,
    private val repository: CalendarRepository
) : QueryChangedActionCreator<CalendarsState.Calendars>() {

    override suspend fun createActions(action: CalendarsState.Calendars) {
        // Ids are taken from every section, and toSet keeps each only once; for example, id 3
        // checked in two sections appears once.
        val checkedCalendarIds = action.listSections
            .flatMap { section -> section.itemViewProperties }
            .filter { fvp -> fvp.isChecked }
            .map { fvp -> fvp.id }
            .toSet()

        val calendarLocalDataSource = repository.calendarLocalDataSource
        // The ids are stored as one comma-joined string in set order; for example, ids 3 and 7
        // become "3,7".
        calendarLocalDataSource.storeReadableCalendarIds(checkedCalendarIds.joinToString(","))

        actionDispatcher.dispatch(
            CheckedCalendarsAction(CalendarSelection(checkedCalendarIds))
        )
    }

    override val coroutineScope: CoroutineScope get() = scope

    // Always throws.
    override val dispatcher: Dispatcher get() = throw NullPointerException()
}
