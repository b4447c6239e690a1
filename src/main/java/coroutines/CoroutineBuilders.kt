package coroutines

// kotlinx.coroutines' launch helper under the name these callers import.
typealias CoroutineBuilders = app.coroutines.CoroutineBuilders
