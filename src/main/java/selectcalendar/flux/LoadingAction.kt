/*
 * Carries a whole CalendarsState that CalendarListStore reduces into its value.
 */
package selectcalendar.flux

import action.PayloadAction
import ui.calendar.CalendarsState

class LoadingAction(override val payload: CalendarsState) : PayloadAction<CalendarsState>
