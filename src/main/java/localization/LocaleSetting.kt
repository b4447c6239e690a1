package localization

// The locale setting under the name these callers import.
typealias LocaleSetting = app.location.LocaleSetting
