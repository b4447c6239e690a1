package com.welrerio.feature.obvatec

import store.Dispatcher
import store.ScreenInstanceId

object SearchStoreFactory {
    /**
     * Returns a new ObvaTecSearchStore for this dispatcher and screen instance.
     */
    fun create(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) =
        ObvaTecSearchStore(
            dispatcher, screenInstanceId
        )
}
