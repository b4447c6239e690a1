package data.local

// The service settings (call prefix, card display settings) under the name the card use case imports.
typealias ServiceSettingLocalDataSource = ServiceSettingStore
