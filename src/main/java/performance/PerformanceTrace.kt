package performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Starts a performance trace named [name]; the caller stops it when the measured work ends.
 */
fun startPerformanceTrace(name: String): Trace = FirebasePerformance.startTrace(name)
