/*
 * Fixes one item to a one-argument callback, giving a no-argument click handler.
 */
package app.compose.wrapper

internal class ItemClickAction<T>(
    private val onClick: (T) -> Unit,
    private val item: T
) : () -> Unit {

    override fun invoke() {
        onClick(item)
    }
}
