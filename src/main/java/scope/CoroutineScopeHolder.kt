package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Wraps a [CoroutineContext]. When closing, it cancels the bound Job.
 */
class CoroutineScopeHolder(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = coroutineContext
    override fun close() {
        // A context without a Job makes close a no-op, and nothing is cancelled.
        coroutineContext[Job]?.cancel()
    }
}
