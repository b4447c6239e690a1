package solberex.screen

import flux.Dispatcher
import flux.ScreenInstanceId

/**
 * Each call builds a new ScreenStateStore bound to the given dispatcher and instance id.
 */
object ScreenStateStoreConstructor : (Dispatcher, ScreenInstanceId) -> Any {
    override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): Any =
        ScreenStateStore(dispatcher, screenInstanceId)
}
