package datasource

/** The privacy (passcode) setting store (data.local.PrivacySettingLocalDataSource). */
typealias PrivacySettingLocalDataSource = data.local.PrivacySettingLocalDataSource
