package selectcalendar.flux

import action.PayloadAction
import ui.calendar.CalendarsState

/**
 * Carries a CalendarsState that CalendarListStore passes to handleLoading.
 */
class LoadingAction(private val payload: CalendarsState) : PayloadAction {
    override fun payload(): Any {
        return payload
    }
}
