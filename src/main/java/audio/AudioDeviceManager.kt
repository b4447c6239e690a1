package audio

/** The call's audio route (voice.AudioRouteManager) under the name the call screen's injector imports. */
typealias AudioDeviceManager = voice.AudioRouteManager
