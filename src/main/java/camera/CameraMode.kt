package camera

/** What the camera screen captures: a business card, or a QR code to scan; the scan type its store holds. */
typealias CameraMode = camerastate.ScanType
