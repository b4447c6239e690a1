package app.fragment2

import app.search.telvavia.AllTabPresenter
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Creates a new AllTabPresenter per call, usable as a (Dispatcher, ScreenInstanceId) function.
 */
internal object DispatcherStoreFactory : Function2<Dispatcher, ScreenInstanceId, AllTabPresenter> {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): AllTabPresenter =
        AllTabPresenter(dispatcher, screenInstanceId)
}
