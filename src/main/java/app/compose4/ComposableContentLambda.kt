package app.compose4

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ComposableContentLambda(
    private val enabled: Boolean,
    private val content: () -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the forwarded flags, e.g. 6 becomes 7; the incoming changed value
        // is ignored.
        val combinedFlags = flags or 1
        // A composable lambda is compiled to a (Composer, Int) function, which takes the flags here.
        val backHandler: @Composable () -> Unit = { BackHandler(enabled, content) }
        @Suppress("UNCHECKED_CAST")
        (backHandler as (Composer, Int) -> Unit).invoke(composer, combinedFlags)
    }
}
