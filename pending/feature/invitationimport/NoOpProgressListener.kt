package feature.invitationimport

import subscriber.ProgressListener

/**
 * Used where a ProgressListener is required but no progress should be shown.
 */
internal class NoOpProgressListener : ProgressListener {
    override fun onProgress(index: Int, length: ProgressListener.Length) {
        // Do nothing
    }
}
