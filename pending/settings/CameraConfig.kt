package settings

/**
 * The camera's capture configuration as the camera view model holds it; the view model reads none
 * of it.
 */
class CameraConfig
