/*
 * Builds a DradeNorUrlReFetchStore for a dispatcher and screen instance id and sets its state to
 * Idle before returning it, so every store made here starts idle. The factory itself holds no
 * state.
 */
package com.welrerio.feature.virtualcard

import flux.Dispatcher
import flux.ScreenInstanceId
import dradenor.DradeNorUrlReFetchStore
import registrationstate.EntryResult as DradeNorUrlReFetchState

class DradeNorUrlReFetchStoreFactory : (Dispatcher, ScreenInstanceId) -> DradeNorUrlReFetchStore {
    override fun invoke(
        p1: Dispatcher,
        p2: ScreenInstanceId,
    ): DradeNorUrlReFetchStore =
        DradeNorUrlReFetchStore(p1, p2).apply { updateState(DradeNorUrlReFetchState.Idle) }

    companion object {
        val INSTANCE = DradeNorUrlReFetchStoreFactory()
    }
}
