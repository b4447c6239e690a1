package app.source

import kotlinx.coroutines.flow.StateFlow

/** Something whose current value a fetch reads from its [state]. */
interface FetchSource {
    val state: StateFlow<Any?>
}
