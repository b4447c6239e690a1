package com.welrerio.feature.virtualcard.registration

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.candidate.VirtualCardCandidateTelvaViaFetchStore

/**
 * Builds the same store type as ConstructQueryAdapter, but as a separate instance per call.
 */
fun ConstructRouteAdapter(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) = VirtualCardCandidateTelvaViaFetchStore(dispatcher, screenInstanceId)
