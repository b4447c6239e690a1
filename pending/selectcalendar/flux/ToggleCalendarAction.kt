package selectcalendar.flux

import action.PayloadAction

/**
 * Matched against item ids in CalendarListStore to flip one calendar's checked flag.
 */
class ToggleCalendarAction(val calendarId: Long) : PayloadAction {
    override fun payload(): Any {
        return calendarId
    }
}
