// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf), which no
// registry here serves: a named timer whose duration goes to logcat when it stops.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace(private val name: String) {
    private var startedAt = -1L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt < 0) return
        Log.i("FirebasePerf", "$name: ${SystemClock.elapsedRealtime() - startedAt} ms")
        startedAt = -1L
    }
}
