package io

import event.Action

/** Whether the active call's microphone is muted. */
data class MuteState(val isMuted: Boolean)

/** Sent after the call screen's mute button toggled the call. */
data class MuteToggledAction(val state: MuteState) : Action

/** What the user did with the incoming-call banner. */
enum class IncomingCatchEvent { Clicked, Dismissed }

/** Sent when the incoming-call banner is used. */
data class IncomingCatchAction(val event: IncomingCatchEvent) : Action

/** Whether the active call's audio plays on the speakerphone. */
data class SpeakerphoneEnabled(val isEnabled: Boolean)

/** Sent after the call screen's speaker button switched the audio route. */
data class SpeakerToggleAction(val state: SpeakerphoneEnabled) : Action
