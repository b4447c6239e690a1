package com.welrerio.feature.obvatec

import app.attendee.model.AttendeeSelectionStore
import store.Dispatcher
import store.ScreenInstanceId

object ActionStoreFactory {
    /**
     * Returns a new AttendeeSelectionStore for this dispatcher and screen instance.
     */
    fun create(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) =
        AttendeeSelectionStore(
            dispatcher, screenInstanceId
        )
}
