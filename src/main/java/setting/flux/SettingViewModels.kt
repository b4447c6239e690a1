package setting.flux

import screeninstance.Dispatcher

/** Hands the list's mode changes to the default-language store. */
class SaveSettingViewModel(val coreFactory: Dispatcher)

/** Hands the list's culture changes to the default-language store. */
class SettingInitializeViewModel(val coreFactory: Dispatcher)
