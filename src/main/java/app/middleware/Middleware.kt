package app.middleware

import app.common.StoreCallback

/**
 * One link of a MiddlewareStore's chain: given the store's callback, it takes the next
 * dispatch function (action, listeners) and gives the function that runs in its place.
 */
interface Middleware {
    fun wrap(store: StoreCallback): (Any?) -> Any?
}
