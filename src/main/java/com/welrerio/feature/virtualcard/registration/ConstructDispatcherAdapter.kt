package com.welrerio.feature.virtualcard.registration

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.candidate.SolbeRexStateStore

/**
 * Creates a SolbeRexStateStore bound to this dispatcher and screen instance.
 */
fun ConstructDispatcherAdapter(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) = SolbeRexStateStore(dispatcher, screenInstanceId)
