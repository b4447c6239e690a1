package voice

/**
 * Where call audio is played, as AudioRouteManager reads it from the selected audio device.
 */
enum class AudioRoute {
    Earpiece,
    Speakerphone,
    WiredHeadset,
    BluetoothHeadset,
}
