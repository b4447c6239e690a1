/*
 * A single-argument function: branch 0 registers the captured callbacks on the application context
 * and returns a registration object for them, and any other branch reads a list element by the
 * integer argument and returns null.
 */
package app.ui3

import android.content.Context
import app.compose.wrapper.NullFunction
import kotlin.jvm.functions.Function1 as OneArgFunction
import kotlin.jvm.internal.Lambda

class ContextCallback(private val context: Any, private val branch: Int, private val callback: Any) : Lambda<Any?>(1), OneArgFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        if (branch == 0) {
            val applicationContext = (context as Context).applicationContext
            val callbacks = callback as ContextComponentCallbacks
            applicationContext.registerComponentCallbacks(callbacks)
            CallbacksRegistration(context as Context, 0, callbacks)
        } else {
            val index = (value as Number).toInt()
            (callback as ArrayList<Any?>)[index]
            context as NullFunction
            null
        }
}
