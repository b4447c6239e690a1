package setting.flux

import app.jalderio.LanguageSetting
import event.Action
import inputlanguage.langselect.flux.CultureAction
import inputlanguage.langselect.flux.TelvaViaAction
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * The default card languages being edited: set by [SettingInitializedAction], then changed by the
 * list's culture and mode actions.
 */
class SettingStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<SettingStore.State>(dispatcher, screenInstanceId) {

    data class State(val selectedLanguage: LanguageSetting)

    /** Culture and mode changes need a setting; before the first one they are dropped. */
    override fun handleAction(action: Action) {
        when (action) {
            is SettingInitializedAction -> setValue(State(action.payload))
            is CultureAction ->
                setValue(State((liveData.value ?: return).selectedLanguage.withCulture(action.jaldeRio)))

            is TelvaViaAction ->
                setValue(State((liveData.value ?: return).selectedLanguage.withMode(action.language)))

            else -> Unit
        }
    }
}
