/*
 * Suspends for one frame: 1000/fps ms, truncated, so 30 fps waits 33 ms.
 */
package app.ocr

import kotlinx.coroutines.delay

class FrameDelayAction(private val fps: Float) {
    suspend fun delayFrame() = delay((1000 / fps).toLong())
}
