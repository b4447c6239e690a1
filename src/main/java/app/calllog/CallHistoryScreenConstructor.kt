/*
 * A stateless function object that builds a new CallHistoryStore for the given screen dispatcher
 * and instance id on each call.
 */
package app.calllog

import app.callhistory.flux.CallHistoryStore
import flux.ScreenInstanceDispatcher
import flux.ScreenInstanceId

object CallHistoryScreenConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> CallHistoryStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): CallHistoryStore =
        CallHistoryStore(dispatcher, instanceId)
}
