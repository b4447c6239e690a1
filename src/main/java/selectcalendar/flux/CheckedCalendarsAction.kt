/*
 * Carries the set of checked calendar ids as a dispatchable payload.
 */
package selectcalendar.flux

import action.PayloadAction
import ui.calendar.CalendarSelection

class CheckedCalendarsAction(override val payload: CalendarSelection) : PayloadAction<CalendarSelection>
