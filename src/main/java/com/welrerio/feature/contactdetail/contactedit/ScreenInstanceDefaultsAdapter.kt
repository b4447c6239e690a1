/*
 * Builds a ContactDraftStore from a dispatcher and a screen instance id. It always passes
 * ContactEditResultNone as the third argument, so callers only supply the two shared values.
 */
package com.welrerio.feature.contactdetail.contactedit

import app.contactedit2.ContactDraftStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import app.contact.viewstate.ContactEditResult

internal object ScreenInstanceDefaultsAdapter : (Dispatcher, ScreenInstanceId) -> ContactDraftStore {

	public override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): ContactDraftStore {
        return ContactDraftStore(dispatcher, screenInstanceId, ContactEditResult.ContactEditResultNone)
    }
}
