/*
 * Reports clipping as processed out of all items, then Finished.
 */
package app.capture.state

sealed class ClippingProgress {
    data class Clipping(
        val processed: Int,
        val all: Int
    ) : ClippingProgress()

    data object Finished : ClippingProgress()
}
