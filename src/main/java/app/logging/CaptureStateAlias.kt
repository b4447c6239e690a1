package app.logging

// The camera screen's capture state under the name the camera controller keeps it by.
typealias CaptureState = capture.CaptureState
