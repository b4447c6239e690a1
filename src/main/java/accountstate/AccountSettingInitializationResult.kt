package accountstate

// The account settings load state under the name the account screen imports.
typealias AccountSettingInitializationResult = app.account.state.AccountSettingResult
