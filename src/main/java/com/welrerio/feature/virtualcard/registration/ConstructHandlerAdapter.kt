/*
 * Builds a VirtualCardCandidateStore from the given dispatcher and screen instance, passing both
 * straight through and setting no state here.
 */
package com.welrerio.feature.virtualcard.registration

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.candidate.VirtualCardCandidateStore

fun ConstructHandlerAdapter(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) = VirtualCardCandidateStore(dispatcher, screenInstanceId)
