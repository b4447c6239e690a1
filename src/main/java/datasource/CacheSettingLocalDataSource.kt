package datasource

/** The stored cache setting (whether the account forbids caching data on the device). */
typealias CacheSettingLocalDataSource = data.local.CacheSettingPreferences
