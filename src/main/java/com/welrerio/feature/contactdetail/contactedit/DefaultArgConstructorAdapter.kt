/*
 * A function object that builds a ContactEditReducer from a dispatcher and a screen instance id.
 * It always supplies ContactEditNavigationSecond as the third argument, so callers only provide
 * the two shared values.
 */
package com.welrerio.feature.contactdetail.contactedit

import app.contactedit2.ContactEditReducer
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import app.contact.viewstate.ContactEditNavigation

internal object DefaultArgConstructorAdapter : (Dispatcher, ScreenInstanceId) -> ContactEditReducer {

	public override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): ContactEditReducer {
        return ContactEditReducer(dispatcher, screenInstanceId, ContactEditNavigation.ContactEditNavigationSecond)
    }
}
