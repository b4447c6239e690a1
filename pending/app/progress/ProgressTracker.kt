package app.progress

import app.ocr.ProgressInfo

/** Hands each progress report of a running job to its listener, while one is set. */
class ProgressTracker {
    fun interface Listener {
        fun onProgress(progress: ProgressInfo)
    }

    var listener: Listener? = null
}
