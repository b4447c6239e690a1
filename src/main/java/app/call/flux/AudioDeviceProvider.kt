package app.call.flux

import app.work.Provider
import screeninstance.Dispatcher
import voice.AudioRouteManager

/**
 * Pairs the dispatcher with the AudioRouteManager, with the same Provider argument.
 */
class AudioDeviceProvider(val dispatcher: Dispatcher, val audioDeviceManager: AudioRouteManager) : Provider(4)
