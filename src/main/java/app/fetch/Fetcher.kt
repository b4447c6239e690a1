package app.fetch

import kotlin.coroutines.Continuation

/**
 * Fetches a value for [request]: gives the value, or COROUTINE_SUSPENDED when it comes later
 * through the request.
 */
interface Fetcher {
    fun fetch(request: Continuation<Any?>): Any?
}
