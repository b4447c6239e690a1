/*
 * Function object that ignores its argument and always returns null.
 */
package app.beldatra.ui

class NullListLambda : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? = null
}
