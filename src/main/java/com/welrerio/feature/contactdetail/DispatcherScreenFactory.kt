/*
 * Builds an AppealLoadStore for a screen instance, passing the dispatcher and id straight to it;
 * the object is callable as a two-argument function.
 */
package com.welrerio.feature.contactdetail

import app.calendar.AppealLoadStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object DispatcherScreenFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> AppealLoadStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): AppealLoadStore =
        AppealLoadStore(dispatcher, instanceId)
}
