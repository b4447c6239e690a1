/*
 * Sends breadcrumb messages to Firebase Crashlytics, catching any Throwable the logging call
 * throws.
 */
package app.location

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

object CrashLogger {
    fun log2(tag: String) {
        try {
            Firebase.crashlytics.log(tag)
        } catch (e: Throwable) {
            // Logging failures are ignored.
        }
    }
}
