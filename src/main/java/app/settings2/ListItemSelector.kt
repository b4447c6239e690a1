package app.settings2

// The personnel news screen's injector hands it a SettingsHolder under this name.
typealias ListItemSelector = SettingsHolder
