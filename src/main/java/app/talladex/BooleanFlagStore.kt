/*
 * Holds a Boolean flag: an EnableFlagAction sets it to true, a DisableFlagAction sets it to false,
 * and any other action leaves the current value unchanged.
 */
package app.talladex

import app.talladex.DismissBalloonAction as DisableFlagAction
import app.talladex.ShowBalloonAction as EnableFlagAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import flux.action.Action

class BooleanFlagStore(
    dispatcher: Dispatcher,
    id: ScreenInstanceId
) : FluxStore<Boolean>(dispatcher, id) {

    override fun onAction(action: Action) {
        when (action) {
            is EnableFlagAction -> {
                setState(true)
            }

            is DisableFlagAction -> {
                setState(false)
            }
        }
    }
}
