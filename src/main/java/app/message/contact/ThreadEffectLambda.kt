/*
 * A suspend callback that ignores its scope and sends ThreadEvent.OnNotFoundError once per
 * invocation.
 */
package app.message.contact

import com.welrerio.feature.message.messagethread.ThreadEvent
import kotlinx.coroutines.CoroutineScope

class ThreadEffectLambda(
    private val onEvent: (event: ThreadEvent) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onEvent(ThreadEvent.OnNotFoundError)
    }
}
