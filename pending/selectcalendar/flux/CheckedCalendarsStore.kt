package selectcalendar.flux

import action.Action
import flux.Dispatcher
import flux.ScreenInstanceId
import flux.Store
import ui.calendar.CalendarSelection

class CheckedCalendarsStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : Store<CalendarSelection>(dispatcher, screenInstanceId) {

    /**
     * Only CheckedCalendarsAction updates the selection, and every other action is ignored.
     */
    override fun onAction(action: Action) {
        when (action) {
            is CheckedCalendarsAction -> handlePayload(action)
        }
    }
}
