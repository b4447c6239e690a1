/*
 * Builds a ContactSelectionStore from a dispatcher and screen instance id; as a function object it
 * can be passed wherever such a two-argument factory is expected.
 */
package com.welrerio.feature.persondetail.contactlist

import app.contactlist.ContactSelectionStore
import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

internal object ScreenInstanceFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> ContactSelectionStore {
    override fun invoke(
        fluxDispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
    ): ContactSelectionStore {
        return ContactSelectionStore(fluxDispatcher, screenInstanceId)
    }
}
