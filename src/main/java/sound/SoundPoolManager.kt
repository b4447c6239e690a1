package sound

/** The outgoing call's tone player (activities.CallSoundPlayer) under the name the call screen's injector imports. */
typealias SoundPoolManager = activities.CallSoundPlayer
