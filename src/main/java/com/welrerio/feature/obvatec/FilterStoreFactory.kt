/*
 * Builds a new NetworkErrorStore for the given dispatcher and screen instance on each call.
 */
package com.welrerio.feature.obvatec

import app.model.company.NetworkErrorStore
import store.Dispatcher
import store.ScreenInstanceId

object FilterStoreFactory {
    fun create(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) =
        NetworkErrorStore(
            dispatcher, screenInstanceId
        )
}
