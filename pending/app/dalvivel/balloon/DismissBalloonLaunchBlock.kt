package app.dalvivel.balloon

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that runs one balloon dismissal [task] in the creator's scope. */
class DismissBalloonLaunchBlock(
    val task: TallaDexScope,
    val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = task()
}
