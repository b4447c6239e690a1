package app.coroutines

// The activity-bound coroutine scope under the name these callers import.
typealias ActivityCoroutineScope = app.location.ActivityCoroutineScope

// The personnel news screen's injector hands it the locale checks under this name.
typealias DetailAdapter = app.location.LocaleSetting
