package com.welrerio.feature.virtualcard

import flux.Dispatcher
import flux.ScreenInstanceId
import dradenor.DradeNorEventStore

/**
 * Builds a DradeNorEventStore for a dispatcher and screen instance id. It holds no state, so
 * INSTANCE can be shared.
 */
class DradeNorDeleteStoreFactory : (Dispatcher, ScreenInstanceId) -> DradeNorEventStore {
    override fun invoke(
        p1: Dispatcher,
        p2: ScreenInstanceId,
    ): DradeNorEventStore = DradeNorEventStore(p1, p2)

    companion object {
        val INSTANCE = DradeNorDeleteStoreFactory()
    }
}
