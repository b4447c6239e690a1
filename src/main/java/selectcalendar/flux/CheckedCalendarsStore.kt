/*
 * Passes each CheckedCalendarsAction to emit, scoped to one screen instance, and ignores every
 * other action.
 */
package selectcalendar.flux

import action.Action
import flux.Dispatcher
import flux.ScreenInstanceId
import screeninstance.ScreenInstanceEventStore
import ui.calendar.CalendarSelection

class CheckedCalendarsStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : ScreenInstanceEventStore<CalendarSelection>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is CheckedCalendarsAction -> emit(action)
        }
    }
}
