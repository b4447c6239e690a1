/*
 * Builds a SearchStateStore from a dispatcher and screen instance id, passing both to its
 * constructor, as a two-argument function object.
 */
package app.fragment2

import app.search.state.SearchStateStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

internal object SearchStateFactory : Function2<Dispatcher, ScreenInstanceId, SearchStateStore> {
    override fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): SearchStateStore =
        SearchStateStore(dispatcher, screenInstanceId)
}
