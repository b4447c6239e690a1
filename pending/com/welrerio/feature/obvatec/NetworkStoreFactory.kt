package com.welrerio.feature.obvatec

import store.Dispatcher
import store.ScreenInstanceId

object NetworkStoreFactory {
    /**
     * Returns a new ObvaTecNetworkStore for this dispatcher and screen instance.
     */
    fun create(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) =
        ObvaTecNetworkStore(
            dispatcher, screenInstanceId
        )
}
