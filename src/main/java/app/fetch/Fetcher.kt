package app.fetch

import app.request.FetchRequest

/**
 * Fetches a value for [request]: gives the value, or COROUTINE_SUSPENDED when it comes later
 * through the request.
 */
interface Fetcher {
    fun fetch(request: FetchRequest): Any?
}
