package com.welrerio.feature.virtualcard.registration

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.candidate.RegisterStore
import virtualcard.state.RegisterState

fun ConstructViewModelAdapter(
    dispatcher: ScreenInstanceDispatcher,
    screenInstanceId: ScreenInstanceId
) = RegisterStore(dispatcher, screenInstanceId).apply {
    // Seeding Idle means observers start in the dialog-hidden branch before any registration is
    // attempted.
    setValue(RegisterState.Idle)
}
