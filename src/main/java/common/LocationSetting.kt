package common

// app.location.LocaleSetting under the name the person detail screen injects it by.
typealias LocationSetting = app.location.LocaleSetting
