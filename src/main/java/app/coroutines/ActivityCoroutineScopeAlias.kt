package app.coroutines

// The activity-bound coroutine scope under the name these callers import.
typealias ActivityCoroutineScope = app.location.ActivityCoroutineScope
