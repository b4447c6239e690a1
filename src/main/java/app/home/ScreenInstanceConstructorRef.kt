/*
 * Function object that creates an ApiErrorStore bound to the given dispatcher and screen instance
 * id.
 */
package app.home

import home.flux.ApiErrorStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

object ScreenInstanceConstructorRef : (Dispatcher, ScreenInstanceId) -> ApiErrorStore {
    override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): ApiErrorStore {
        return ApiErrorStore(dispatcher, screenInstanceId)
    }
}
