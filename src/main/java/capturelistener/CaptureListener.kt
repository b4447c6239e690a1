package capturelistener

import capture.CaptureState

/** A host that follows the capture state shown by its preview screen. */
interface CaptureListener {
    fun onCaptureStateChanged(state: CaptureState?)
}
