package l80

// app.location.LocaleSetting under the package these callers import.
typealias LocaleSetting = app.location.LocaleSetting
