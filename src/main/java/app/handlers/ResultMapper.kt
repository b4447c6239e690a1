/*
 * Maps a CharSequence to whether it is non-empty, and throws ClassCastException for any other
 * input.
 */
package app.handlers

object ResultMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as CharSequence).length > 0
    }
}
