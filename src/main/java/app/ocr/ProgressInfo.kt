package app.ocr

import progress.ProgressState

/**
 * Counts completed out of allCount; no range is enforced here.
 */
data class ProgressInfo(
    val completed: Int,
    val allCount: Int
) {
    interface ProgressSource {
        val progressState: ProgressState
    }
}
