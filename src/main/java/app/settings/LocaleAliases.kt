package app.settings

// The locale checks under the name these callers import.
typealias LocaleSetting = app.location.LocaleSetting
