package data.local

// The local card cache and cache setting store under the names the card use
// cases import.
typealias TelvaViaLocalDataSource = TelvaViaLocalCache
typealias CacheSettingLocalDataSource = CacheSettingPreferences
