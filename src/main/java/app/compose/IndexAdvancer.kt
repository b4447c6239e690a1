/*
 * Moves a shared index to the next position in args, wrapping to zero.
 */
package app.compose

import androidx.compose.runtime.MutableIntState

class IndexAdvancer(
    val state: MutableIntState,
    val args: Array<out Any?>
) : () -> Unit {
    override fun invoke(): Unit {
        state.intValue = (state.intValue + 1) % args.size
    }
}
