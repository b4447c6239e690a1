package app.ui.inputlanguage.flux

import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import setting.flux.SaveSettingStore
import setting.flux.SettingStore

/** Builds the default-language screen's store of the chosen languages. */
object SelectedLanguageStoreFactory {
    val factory: (Dispatcher, ScreenInstanceId) -> SettingStore = ::SettingStore
}

/** Builds the default-language screen's store of the save's progress. */
object SaveSettingStoreFactory {
    val factory: (Dispatcher, ScreenInstanceId) -> SaveSettingStore = ::SaveSettingStore
}
