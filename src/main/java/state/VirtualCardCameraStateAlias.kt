package state

// The camera screen's capture state under the name the virtual card camera's store takes.
typealias VirtualCardCameraState = capture.CaptureState
