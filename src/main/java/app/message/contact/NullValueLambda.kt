/*
 * A singleton function that ignores its argument and always returns null.
 */
package app.message.contact

object NullValueLambda : (Any?) -> Nothing? {
    override operator fun invoke(value: Any?) = null
}
