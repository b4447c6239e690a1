package app.screens

import flux.ScreenInstanceDispatcher
import flux.ScreenInstanceId
import searchtab.BizCardSearchTabStore

object SolbeRexTabScreenConstructor : (ScreenInstanceDispatcher, ScreenInstanceId) -> BizCardSearchTabStore {
    /**
     * Each call creates a fresh store tied to the dispatcher and instance id passed in.
     */
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): BizCardSearchTabStore {
        return BizCardSearchTabStore(dispatcher, instanceId)
    }
}
