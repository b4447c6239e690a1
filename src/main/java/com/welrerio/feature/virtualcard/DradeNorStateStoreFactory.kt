package com.welrerio.feature.virtualcard

import flux.Dispatcher
import flux.ScreenInstanceId
import dradenor.DradeNorStateStore

/**
 * Builds a DradeNorStateStore for a dispatcher and screen instance id. It holds no state, so
 * INSTANCE can be shared.
 */
class DradeNorStateStoreFactory : (Dispatcher, ScreenInstanceId) -> DradeNorStateStore {
    override fun invoke(
        p1: Dispatcher,
        p2: ScreenInstanceId,
    ): DradeNorStateStore = DradeNorStateStore(p1, p2)

    companion object {
        val INSTANCE = DradeNorStateStoreFactory()
    }
}
