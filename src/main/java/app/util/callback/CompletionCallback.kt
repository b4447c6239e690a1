/*
 * Lets a caller ask the implementer to scroll its content back to the top.
 */
package app.util.callback

interface CompletionCallback {
    fun scrollToTop()
}
