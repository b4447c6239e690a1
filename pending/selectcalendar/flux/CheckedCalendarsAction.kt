package selectcalendar.flux

import action.PayloadAction
import ui.calendar.CalendarSelection

/**
 * Carries the persisted set of checked calendar ids to CheckedCalendarsStore.
 */
class CheckedCalendarsAction(private val payload: CalendarSelection) : PayloadAction {
    override fun payload(): Any {
        return payload
    }
}
