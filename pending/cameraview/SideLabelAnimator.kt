package cameraview

/** The capture screen's side label animator is the one in app.ocr. */
typealias SideLabelAnimator = app.ocr.CaptureSideLabelAnimator
