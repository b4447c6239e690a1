/*
 * Function object that ignores its argument and always returns null. It serves as the lazy-list
 * content type.
 */
package app.compose.wrapper

internal object NullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
