package app.home

import app.promotion2.ScreenState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The home load run as a coroutine body: it asks the use case for the home screen state. The
 * completion is left for the caller's scope to own.
 */
class LoadHomeCoroutine(
    private val useCase: HomeUseCase,
    private val forceRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ScreenState {
    override suspend fun invoke(scope: CoroutineScope): ScreenState = useCase.loadHome(forceRefresh)
}
