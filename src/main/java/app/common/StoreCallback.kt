package app.common

import app.store.Store2
import app.store.StoreAction

/**
 * One-argument function selected by [id], bound to [target]; MiddlewareStore hands kind 2 to its
 * middlewares, which dispatches an action through the store again, from the start of its chain.
 */
class StoreCallback(private val id: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (target as Store2).dispatch(p1 as StoreAction)
        return Unit
    }
}
