package com.welrerio.feature.virtualcard.registration

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.candidate.CheckVirtualCardExistStore
import virtualcard.candidate.state.CheckVirtualCardExistState

fun ConstructMutationAdapter(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) = CheckVirtualCardExistStore(dispatcher, screenInstanceId).apply {
    // Seeding Done makes the first observer callback hide the progress dialog instead of waiting
    // for an action.
    setValue(CheckVirtualCardExistState.Done)
}
