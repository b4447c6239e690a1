/*
 * Function object that builds a HomeStore for a given dispatcher and screen instance id.
 */
package app.home

import home.flux.HomeStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

object HomeStateMachineFactory : (Dispatcher, ScreenInstanceId) -> HomeStore {
    override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): HomeStore {
        return HomeStore(dispatcher, screenInstanceId)
    }
}
