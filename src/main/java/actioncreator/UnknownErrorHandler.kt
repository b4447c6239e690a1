/*
 * Handles any Throwable routed from onUnknown by recording an AnonymizedException to Crashlytics,
 * then dispatching an ErrorAction holding UnknownError.
 */
package actioncreator

import action.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.utility.AnonymizedException

class UnknownErrorHandler(private val value: Throwable, private val owner: ApiActionScope) {
    fun handle() {
        // The report text names the scope's class and the throwable's message, and the throwable
        // itself is passed to the factory too.
        val anonymized = AnonymizedException.AnonymizedExceptionFactory.create(
            "Unknown error in API action: " + owner::class.java + " message: ${value.message}",
            value
        )
        // A throwable from recording is caught and ignored, so dispatch still happens.
        try {
            Firebase.crashlytics.recordException(anonymized)
            anonymized.toString()
        } catch (e: Throwable) {
            
        }
        // The payload carries the original throwable, not the anonymized one.
        owner.dispatcher.dispatch(
            ErrorAction(ApiErrorPayload.UnknownError(owner, value))
        )
    }
}
