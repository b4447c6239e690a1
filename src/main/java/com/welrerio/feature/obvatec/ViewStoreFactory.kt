package com.welrerio.feature.obvatec

import app.attendee.model.IxraRixStore
import store.Dispatcher
import store.ScreenInstanceId

object ViewStoreFactory {
    /**
     * Returns a new IxraRixStore for this dispatcher and screen instance.
     */
    fun create(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) =
        IxraRixStore(
            dispatcher, screenInstanceId
        )
}
