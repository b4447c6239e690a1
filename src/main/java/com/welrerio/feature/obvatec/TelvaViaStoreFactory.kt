package com.welrerio.feature.obvatec

import store.Dispatcher
import store.ScreenInstanceId

object TelvaViaStoreFactory {
    /**
     * Returns a new ObvaTecTelvaViaStore for this dispatcher and screen instance.
     */
    fun create(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) =
        ObvaTecTelvaViaStore(
            dispatcher, screenInstanceId
        )
}
