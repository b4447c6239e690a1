package app.call.flux

import kotlin.jvm.internal.Lambda
import screeninstance.Dispatcher
import voice.AudioRouteManager

/**
 * Pairs the dispatcher with the AudioRouteManager, with the same Lambda argument.
 */
class ProximityStateStore(val dispatcher: Dispatcher, val audioDeviceManager: AudioRouteManager) : Lambda<Any?>(4)
