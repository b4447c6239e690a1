/*
 * Runs a DAO lookup by the stored user id as a suspend call and never lets it throw. Any failure
 * other than cancellation is wrapped and recorded to Crashlytics.
 */
package data.local

import app.telvavia.db.SynchronizedUserDao
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.utility.AnonymizedException
import java.util.concurrent.CancellationException

internal class DeleteSynchronizedUserLambda(
    val _self: SynchronizedUserDao,
    val synchronizedUserId: String,
) {

    suspend operator fun invoke() {
        try {
            _self.findById(synchronizedUserId)
        } catch (exception: Exception) {
            // Cancellation is skipped so it isn't reported as a crash.
            if (exception !is CancellationException) {
                AnonymizedException.create("FireAndForget onError", exception).apply {
                    // Errors raised while reporting are swallowed too.
                    try {
                        Firebase.crashlytics.recordException(this)
                        toString()
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }
    }
}
