package app.fragment2

import app.search.telvavia.MyDataTabPresenter
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/**
 * Creates a new MyDataTabPresenter per call, usable as a (Dispatcher, ScreenInstanceId) function.
 */
internal object MyDataStoreFactory : Function2<Dispatcher, ScreenInstanceId, MyDataTabPresenter> {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): MyDataTabPresenter =
        MyDataTabPresenter(dispatcher, screenInstanceId)
}
