/*
 * A function object that ignores its Context and always returns an empty list.
 */
package app.datastore

import android.content.Context

object ContextNoopAction : (Context) -> Any {
    // Do no-op.
    override fun invoke(it: Context): Any = emptyList<Any>()
}
