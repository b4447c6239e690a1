// Stand-in for Firebase Crashlytics' analytics event logger (com.google.firebase:firebase-crashlytics,
// which no registry here serves): passes an event on to Analytics.
package com.google.firebase.crashlytics.internal.analytics

import android.os.Bundle

fun interface AnalyticsEventLogger {
    fun logEvent(name: String, params: Bundle?)
}

/** The logger in place while Analytics is unavailable (always, on this machine): events are dropped. */
class UnavailableAnalyticsEventLogger : AnalyticsEventLogger {
    override fun logEvent(name: String, params: Bundle?) = Unit
}
