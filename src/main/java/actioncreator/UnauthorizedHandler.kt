/*
 * Handles onUnauthorized from createHandler by logging a line to Crashlytics that names the
 * scope's class and the error, then dispatching an ErrorAction holding UnauthorizedError.
 */
package actioncreator

import action.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ApiError
import com.welrerio.flux.core.network.ApiErrorPayload

class UnauthorizedHandler(private val value: ApiError, private val owner: ApiActionScope) {
    fun handle() {
        val message = "Unauthorized error in API action: " + owner::class.java + " " + value
        // Any throwable from logging is caught and ignored, so the ErrorAction below is still
        // dispatched.
        try {
            Firebase.crashlytics.log(message)
        } catch (e: Throwable) {
            
        }
        owner.dispatcher.dispatch(
            ErrorAction(ApiErrorPayload.UnauthorizedError(owner, value))
        )
    }
}
