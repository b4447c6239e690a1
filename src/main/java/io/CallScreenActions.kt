package io

import event.Action

/** Whether the active call's microphone is muted (the mute store's state). */
typealias MuteState = app.call.flux.MuteState

/** Sent after the call screen's mute button toggled the call; the mute store takes its state. */
typealias MuteToggledAction = app.call.flux.MuteAction

/** What the user did with the incoming-call banner. */
enum class IncomingCatchEvent { Clicked, Dismissed }

/** Sent when the incoming-call banner is used. */
data class IncomingCatchAction(val event: IncomingCatchEvent) : Action

/** Sent after the call screen's speaker button switched the audio route; the audio store takes its state. */
typealias SpeakerToggleAction = app.call.flux.AudioStateAction
