/*
 * Holds the current language setting. A StateAction replaces it, while culture and mode actions
 * derive a new setting from the current one.
 */
package inputlanguage.langselect.flux

import app.jalderio.LanguageSetting
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

class LangSelectStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<LanguageSetting>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        // Culture and mode changes are dropped while no setting is stored yet, so a StateAction
        // must come first. Other actions are ignored.
        when (action) {
            is StateAction -> setValue(action.state)
            is CultureAction ->
                setValue((liveData.value ?: return).withCulture(action.jaldeRio))

            is TelvaViaAction ->
                setValue((liveData.value ?: return).withMode(action.language))

            else -> Unit
        }
    }
}
