package app.compose4

import app.backhandler.BackHandlerComposable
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
        BackHandlerComposable.backHandler(enabled, content, composer, combinedFlags)
    }
}
