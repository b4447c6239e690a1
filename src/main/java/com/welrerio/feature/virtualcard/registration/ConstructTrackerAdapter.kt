package com.welrerio.feature.virtualcard.registration

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.dradenor.flux.DradeNorStore

/**
 * Creates a DradeNorStore bound to this dispatcher and screen instance.
 */
fun ConstructTrackerAdapter(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) = DradeNorStore(dispatcher, screenInstanceId)
