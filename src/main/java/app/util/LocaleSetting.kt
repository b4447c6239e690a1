package app.util

// The device locale checks stand in app.location.LocaleSetting; this name is the same object.
typealias LocaleSetting = app.location.LocaleSetting
