package logging

import android.util.Log
import com.google.android.datatransport.TransportScheduleCallback

/**
 * Stand-in for Firebase Sessions' schedule callback lambda (firebase-sessions is not served): a
 * session event the transport could not schedule is logged.
 */
class ScheduleCallback : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        if (error != null) Log.w("EventGDTLogger", "Session event could not be scheduled", error)
    }
}
