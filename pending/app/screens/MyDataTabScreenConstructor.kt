package app.screens

import app.search.telvavia.MyDataTabPresenter
import flux.ScreenInstanceDispatcher
import flux.ScreenInstanceId

/**
 * Stateless factory; each call builds a new presenter bound to the given screen instance.
 */
object MyDataTabScreenConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> MyDataTabPresenter {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): MyDataTabPresenter =
        MyDataTabPresenter(dispatcher, instanceId)
}
