/*
 * Builds a PayloadStore for a screen instance, passing the dispatcher and id straight through; the
 * object is callable as a two-argument function.
 */
package com.welrerio.feature.contactdetail

import app.message2.PayloadStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object PayloadStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> PayloadStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): PayloadStore =
        PayloadStore(dispatcher, instanceId)
}
