/*
 * A store for the company-name result. It reduces only CompanyNameLoadedAction into its value and
 * ignores every other action, including CompanyNewsLoaded.
 */
package companynews

import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class CompanyNewsStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : FluxStore<CompanyNameResult>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        if (action is CompanyNameLoadedAction) {
            reduceValue(action)
        }
    }
}
