package solberex.screen

import app.search.telvavia.AllTabPresenter
import flux.Dispatcher
import flux.ScreenInstanceId

/**
 * Each call builds a new AllTabPresenter for the given dispatcher and instance id.
 */
object ScreenInstanceStoreConstructor : (Dispatcher, ScreenInstanceId) -> Any {
    override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): Any {
        return AllTabPresenter(dispatcher, screenInstanceId)    }
}
