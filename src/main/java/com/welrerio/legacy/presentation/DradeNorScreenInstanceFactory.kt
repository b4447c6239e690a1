package com.welrerio.legacy.presentation

import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import app.dradenor.DradeNorUrlFetchStore
import virtualcard.state.VirtualCardState

/**
 * Creates a new DradeNorUrlFetchStore for each screen instance, always starting with the virtual
 * card dismissed.
 */
internal object DradeNorScreenInstanceFactory: (ScreenInstanceDispatcher, ScreenInstanceId) -> Any {

    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId) =
        DradeNorUrlFetchStore(dispatcher, screenInstanceId, VirtualCardState.Dismissed)
}
