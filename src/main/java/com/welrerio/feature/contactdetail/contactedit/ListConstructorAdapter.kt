/*
 * A factory function object of type (Dispatcher, ScreenInstanceId). Every invocation returns a new
 * ContactDetailStore built from the given pair.
 */
package com.welrerio.feature.contactdetail.contactedit

import app.calendar.ContactDetailStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

internal object ListConstructorAdapter : (Dispatcher, ScreenInstanceId) -> ContactDetailStore {

	public override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): ContactDetailStore {
        return ContactDetailStore(dispatcher, screenInstanceId)
    }
}
