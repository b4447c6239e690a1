package holder

/**
 * Whether the camera screen's shutter may be pressed; the shutter starts disabled until the camera
 * is bound.
 */
class ShutterStateHolder {
    var isEnabled: Boolean = false
}
