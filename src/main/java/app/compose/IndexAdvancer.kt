package app.compose

import androidx.compose.runtime.MutableIntState as j1_2

class IndexAdvancer(
    val state: j1_2,
    val args: Array<out Any?>
) : () -> Unit {
    override fun invoke(): Unit {
        // Wraps around: with three args, index 2 goes back to 0. Empty args throws
        // ArithmeticException.
        state.intValue = (state.intValue + 1) % args.size
    }
}
