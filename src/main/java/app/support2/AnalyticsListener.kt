package app.support2

import android.os.Bundle

/**
 * The app's own listener for events that the measurement side hands back to the client, merged by
 * the obfuscator beside the value holders of this package.
 */
interface AnalyticsListener {
    fun onEvent(paramName: String?, eventName: String?, params: Bundle?)
}

/**
 * Logs an event with its origin, name and parameters at the given time, as the measurement side's
 * own logger does.
 */
interface EventLogger {
    fun logEvent(
        origin: String,
        name: String,
        params: Bundle?,
        notifyListeners: Boolean,
        checkOrigin: Boolean,
        timestampMillis: Long,
    )
}
