package datasource

// The store of the camera photo's URI under the name the icon screen imports.
typealias CameraImageLocalDataSource = data.local.TemporaryCameraImageStore
