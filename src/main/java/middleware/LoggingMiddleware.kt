package middleware

import android.util.Log
import app.common.StoreCallback
import app.middleware.Middleware

/** Logs each action on its way through the store, then hands it on to the next link unchanged. */
class LoggingMiddleware : Middleware {
    @Suppress("UNCHECKED_CAST")
    override fun wrap(store: StoreCallback): (Any?) -> Any? = { next ->
        val nextFunction = next as (Any?, Any?) -> Any?
        { action: Any?, listeners: Any? ->
            Log.d("Store", "dispatch: $action")
            nextFunction(action, listeners)
        }
    }
}
