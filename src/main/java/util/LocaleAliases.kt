package util

// The locale checks under the name these callers import.
typealias LocaleSetting = app.location.LocaleSetting
