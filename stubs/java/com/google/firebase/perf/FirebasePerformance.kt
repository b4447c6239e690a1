// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry here
// serves. Traces are timed on the device and written to logcat; nothing is uploaded.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    companion object {
        /** Starts and returns a new trace named [name]. */
        @JvmStatic
        fun startTrace(name: String): Trace = Trace(name).also { it.start() }
    }
}
