package setting.flux

import app.language.LanguageOptions
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/** Whether the default languages are being saved (Default) or saved (Fallback); null before. */
class SaveSettingStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) :
    FluxStore<LanguageOptions>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        if (action is SaveSettingAction) setValue(action.payload)
    }
}
