package coroutines

/** kotlinx.coroutines' CoroutineScope under the name these injectors import. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
