/*
 * Declares a single no-argument callback that implementers run on a click.
 */
package app.dispatch2

interface TagClickListener {
    fun onClick()
}
