/*
 * Function object that builds a MessageStateStore from the given screen-instance dispatcher and
 * id, passing both through unchanged and keeping no state.
 */
package com.welrerio.feature.contactdetail

import app.message2.MessageStateStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object MessageStateStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> MessageStateStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): MessageStateStore =
        MessageStateStore(dispatcher, instanceId)
}
