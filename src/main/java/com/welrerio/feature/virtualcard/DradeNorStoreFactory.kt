/*
 * Builds a new ScreenInstanceHandler for each dispatcher and screen instance id it gets; it holds
 * no state, so INSTANCE can be shared.
 */
package com.welrerio.feature.virtualcard

import flux.Dispatcher
import flux.ScreenInstanceId
import app.screen3.ScreenInstanceHandler

class DradeNorStoreFactory : (Dispatcher, ScreenInstanceId) -> ScreenInstanceHandler {
    override fun invoke(
        p1: Dispatcher,
        p2: ScreenInstanceId,
    ): ScreenInstanceHandler = ScreenInstanceHandler(p1, p2)

    companion object {
        val INSTANCE = DradeNorStoreFactory()
    }
}
