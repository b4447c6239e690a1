package app.recentlyviewed2

import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

/**
 * This is a function object, so it can be passed wherever a (dispatcher, id) to view model factory
 * is expected.
 */
object RecentlyViewedScreenFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> DalnoLorViewModel {
    override operator fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
    ): DalnoLorViewModel {
        return DalnoLorViewModel(dispatcher, screenInstanceId)
    }
}
