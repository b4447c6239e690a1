/*
 * A shared callback that ignores its argument and always returns null.
 */
package app.message.contact

object NullFunction : (Any) -> Any? {
    override fun invoke(value: Any): Any? = null
}
