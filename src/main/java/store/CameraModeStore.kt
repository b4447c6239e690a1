package store

/** The camera screen's mode store under the name the camera screen injects it by: the scan type store. */
typealias CameraModeStore = ecard.takein.CameraStateStore
