/*
 * Builds a DeleteContactStore for a screen instance from its dispatcher and id, always giving it
 * DeleteContactState.NOTHING_SHOWN as the state it is created with.
 */
package com.welrerio.feature.contactdetail

import app.calendar.DeleteContactStore
import state.DeleteContactState
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object NothingShownScreenFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> DeleteContactStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): DeleteContactStore =
        DeleteContactStore(dispatcher, instanceId, DeleteContactState.NOTHING_SHOWN)
}
