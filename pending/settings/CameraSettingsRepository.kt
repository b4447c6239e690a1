package settings

// The camera's stored settings (both-sides capture and the like) under the name the camera view
// model injects: the camera settings preferences.
typealias CameraSettingsRepository = data.CameraSettingsLocalDataSource
