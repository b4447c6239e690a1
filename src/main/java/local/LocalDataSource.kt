package local

// The preferences that hold the incoming-call display setting, under the name the phone state
// receiver imports.
typealias LocalDataSource = data.local.PhoneCallSettingStore
