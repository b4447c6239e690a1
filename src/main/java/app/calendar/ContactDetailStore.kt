/*
 * Holds today's schedule event state. LoadTodaysScheduleEventsAction goes to reduceValue,
 * DoneAction resets the value to ScheduleEmpty, and other actions leave it untouched.
 */
package app.calendar

import js.TodaysEventState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class ContactDetailStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<TodaysEventState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        if (action is LoadTodaysScheduleEventsAction) {
            reduceValue(action)
        }
        if (action is DoneAction) {
            setValue(TodaysEventState.ScheduleEmpty)
            return
        }
    }
}
