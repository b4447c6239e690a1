package app.talladex

import fluxaction.Action
import fluxstore.Dispatcher
import fluxstore.FluxStore
import fluxstore.ScreenInstanceId

class BooleanFlagStore(
    dispatcher: Dispatcher,
    id: ScreenInstanceId
) : FluxStore<Boolean>(dispatcher, id) {

    /**
     * Enable sets true and disable sets false; any other action leaves the state unchanged.
     */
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
