package app.fetch

import kotlin.coroutines.Continuation

/**
 * Fetches a value for [continuation]: gives the value, or COROUTINE_SUSPENDED when it comes later
 * through the continuation.
 */
interface Fetcher {
    fun fetch(continuation: Continuation<Any?>): Any?
}
