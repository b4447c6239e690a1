package datasource

/** The captured cards' stored setting (the presenter of the captured-card setting screen holds it as a [data.local.PreferencesStore]). */
typealias CapturedBizCardSettingLocalDataSource = data.local.PreferencesStore
