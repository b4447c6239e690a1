package com.welrerio.feature.virtualcard.registration

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchStore

/**
 * Creates a fetch store for this screen instance. Each call returns a new instance.
 */
fun ConstructQueryAdapter(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) = VirtualCardCandidateTelvaViaFetchStore(dispatcher, screenInstanceId)
