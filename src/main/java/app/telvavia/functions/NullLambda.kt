/*
 * A shared function object that ignores its argument and always returns null.
 */
package app.telvavia.functions

object NullLambda : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = null
}
