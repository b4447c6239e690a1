package data

// The camera settings store under the name the capture view model imports.
typealias CameraSettingsLocalDataSource = data.local.CameraSettingsLocalDataSource
