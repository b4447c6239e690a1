package util

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/**
 * Leaves a breadcrumb in the crash log; a failure to log is ignored.
 */
object Logger {
    fun log(message: String) {
        try {
            Firebase.crashlytics.log(message)
        } catch (_: Throwable) {
        }
    }
}
