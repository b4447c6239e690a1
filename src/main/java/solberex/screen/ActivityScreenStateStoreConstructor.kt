/*
 * Acts as a factory function that builds a new ActivityScopeScreenStateStore for a dispatcher and
 * screen instance id. The store is returned typed as Any.
 */
package solberex.screen

import activityscope.ActivityScopeScreenStateStore
import flux.Dispatcher
import flux.ScreenInstanceId

object ActivityScreenStateStoreConstructor : (Dispatcher, ScreenInstanceId) -> Any {
    override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): Any =
        ActivityScopeScreenStateStore(dispatcher, screenInstanceId)
}
