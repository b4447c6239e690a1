/*
 * Keeps the calendar list state for one screen instance. A LoadingAction is reduced straight into
 * the state. A ToggleCalendarAction rebuilds the current sections with one calendar's check flag
 * flipped.
 */
package selectcalendar.flux

import action.Action
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import ui.calendar.AccountCalendarSectionViewProperty
import ui.calendar.CalendarItemViewProperty
import ui.calendar.CalendarsState

class CalendarListStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<CalendarsState>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is LoadingAction -> {
                reduceValue(action)
            }
            is ToggleCalendarAction -> {
                val currentState = value
                // Toggles that arrive before calendars are loaded are dropped, since only the
                // Calendars state has items to flip.
                if (currentState !is CalendarsState.Calendars) return

                val updatedSections = currentState.listSections.map { section ->
                    val updatedItems = section.itemViewProperties.map { item ->
                        if (item.id == action.calendarId) {
                            // Every item matching the id, in any section, is copied with isChecked
                            // inverted; items with other ids are reused unchanged.
                            CalendarItemViewProperty(
                                item.id,
                                item.title,
                                !item.isChecked,
                                item.hasSyncProblem
                                )
                        } else {
                            item
                        }
                    }
                    // Each section keeps its header and gets a new item list, so the old state
                    // objects are never modified.
                    AccountCalendarSectionViewProperty(section.headerViewProperty, updatedItems)
                }

                setState(CalendarsState.Calendars(updatedSections))
            }
        }
    }
}
