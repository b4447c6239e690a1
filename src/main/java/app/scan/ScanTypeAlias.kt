package app.scan

// The camera scan type under the name the scan menu binding imports.
typealias ScanType = camerastate.ScanType
