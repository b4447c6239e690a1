/*
 * Creates a StartDestinationStore per dispatcher and screen instance id, exactly as
 * StartDestinationStoreConstructor does. It keeps no state, so INSTANCE can be shared.
 */
package com.welrerio.feature.virtualcard

import flux.Dispatcher
import flux.ScreenInstanceId
import app.virtualcard.sendback.StartDestinationStore

internal class StartDestinationStoreFactory : (Dispatcher, ScreenInstanceId) -> StartDestinationStore {
    override fun invoke(
        p1: Dispatcher,
        p2: ScreenInstanceId,
    ): StartDestinationStore = StartDestinationStore(p1, p2)

    companion object {
        val INSTANCE = StartDestinationStoreFactory()
    }
}
