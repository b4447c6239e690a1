package app.screens

import app.search.telvavia.AllTabPresenter
import flux.ScreenInstanceDispatcher
import flux.ScreenInstanceId

/**
 * Stateless factory; each call builds a new presenter bound to the given screen instance.
 */
object AllTabScreenConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> AllTabPresenter {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): AllTabPresenter =
        AllTabPresenter(dispatcher, instanceId)
}
