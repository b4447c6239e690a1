package cameramode

// The camera scan type under the name these callers import.
typealias ScanType = camerastate.ScanType
