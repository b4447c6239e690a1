/*
 * Function object that builds a CalendarLoadStore from the given screen-instance dispatcher and
 * id, passing both straight through and holding no state of its own.
 */
package com.welrerio.feature.contactdetail

import app.calendar.CalendarLoadStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

object CalendarLoadStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> CalendarLoadStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, instanceId: ScreenInstanceId): CalendarLoadStore =
        CalendarLoadStore(dispatcher, instanceId)
}
