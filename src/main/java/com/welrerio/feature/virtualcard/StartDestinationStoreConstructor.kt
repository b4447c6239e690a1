/*
 * Builds a StartDestinationStore from a dispatcher and screen instance id. It keeps no state, so
 * the shared INSTANCE is enough, and it is visible only inside this module.
 */
package com.welrerio.feature.virtualcard

import flux.Dispatcher
import flux.ScreenInstanceId
import app.virtualcard.sendback.StartDestinationStore

internal class StartDestinationStoreConstructor : (Dispatcher, ScreenInstanceId) -> StartDestinationStore {
    override fun invoke(
        p1: Dispatcher,
        p2: ScreenInstanceId,
    ): StartDestinationStore = StartDestinationStore(p1, p2)

    companion object {
        val INSTANCE = StartDestinationStoreConstructor()
    }
}
