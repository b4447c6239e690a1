/*
 * Function object that builds a ScreenLockRequirementEventStore from a dispatcher and screen
 * instance id, usable wherever such a two-argument factory function is expected.
 */
package com.welrerio.feature.dispatch

import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import screenlock.ScreenLockRequirementEventStore

object ScreenInstanceCreator : (ScreenInstanceDispatcher, ScreenInstanceId) -> ScreenLockRequirementEventStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): ScreenLockRequirementEventStore {
        return ScreenLockRequirementEventStore(dispatcher, screenInstanceId)
    }
}
