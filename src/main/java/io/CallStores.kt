package io

/** The call screen's stores and action creators under the names its injector (CallActivitySubcomponentImpl) imports. */
typealias OutgoingStateStore = app.call.flux.OutgoingCallStateStore
typealias IncomingStateStore = app.call.flux.CallStateStore
typealias MuteToggleStateStore = app.call.flux.MuteStore
typealias SpeakerToggleStateStore = app.call.flux.AudioStateStore
