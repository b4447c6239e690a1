package quirks

/**
 * A known fault of one camera or device, which the camera code works around where it finds it.
 */
interface CameraQuirk
