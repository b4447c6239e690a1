/*
 * Holds the calendar balloon state. A BalloonStateAction goes to reduceValue, a UnitPayloadAction,
 * such as the one sent after the auto-hide delay, forces Hidden, and every other action is
 * ignored.
 */
package app.calendar

import calendar.BalloonState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class BalloonStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<BalloonState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        if (action is BalloonStateAction) {
            reduceValue(action)
            return
        }
        if (action is UnitPayloadAction) {
            setValue(BalloonState.Hidden)
            return
        }
    }
}
