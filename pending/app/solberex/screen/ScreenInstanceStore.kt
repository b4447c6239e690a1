package app.solberex.screen

import solberex.SolbeRexPagingResult
import event.Action
import screeninstance.FluxStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * Store holding the latest paging result for one screen instance.
 */
class ScreenInstanceStore(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<SolbeRexPagingResult>(dispatcher, screenInstanceId) {

    /**
     * Only StatePayloadHolder changes the value; every other action is ignored.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is StatePayloadHolder -> reduceValue(action)
        }
    }
}
