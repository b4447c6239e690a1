/*
 * Keeps a dispatcher and counters. Only recordTimestamp writes here, storing the current
 * wall-clock milliseconds.
 */
package app.camera

import app.analytics.event.ActionDispatcher

internal class TimestampTracker(val bus: ActionDispatcher) {
    var lastTimestamp: Long = 0
    var state = 0
    var errorCount = 0
    var retryCount = 0
    var lastCode = 0

    fun recordTimestamp() {
        this.lastTimestamp = System.currentTimeMillis()
    }
}
