package app.search.state

import com.welrerio.feature.solberex.SearchAction
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class SearchStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<SearchAction>(dispatcher, screenInstanceId) {
    /**
     * Only SearchStateAction changes the stored value. Any other action on the dispatcher is
     * ignored.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is SearchStateAction -> reduceValue(action)
            else -> {}
        }
    }
}
