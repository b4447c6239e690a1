package initialization

// The account settings store under the name the account screen imports.
typealias AccountSettingInitializationStateStore = account.setting.flux.AccountSettingStore
