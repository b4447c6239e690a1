package person.share

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The coroutine scope of one share sheet: work runs on the main thread, a failed job leaves the
 * others running, and [close] cancels all of it when the sheet goes away.
 */
class FeatureCoroutineScope(
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main,
) : CoroutineScope {
    fun close() = cancel()
}
