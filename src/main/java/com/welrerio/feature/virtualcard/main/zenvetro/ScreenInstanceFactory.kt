/*
 * A function object that builds an InitializeMainStore from a dispatcher and a screen instance id,
 * for use wherever such a two-argument factory is expected.
 */
package com.welrerio.feature.virtualcard.main.zenvetro

import flux.ScreenInstanceDispatcher
import flux.ScreenInstanceId
import virtualcard.flux.InitializeMainStore

object ScreenInstanceFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> InitializeMainStore {
    override fun invoke(
        dispatcher: ScreenInstanceDispatcher,
        screenInstanceId: ScreenInstanceId
    ): InitializeMainStore {
        return InitializeMainStore(
            dispatcher,
            screenInstanceId,
        )
    }
}
