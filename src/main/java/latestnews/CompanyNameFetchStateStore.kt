package latestnews

import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** Holds the company name the latest news screen shows as its title. */
class CompanyNameFetchStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<CompanyNameFetchState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        if (action is CompanyNameFetchAction) setValue(action.payload)
    }
}
