package actioncreator

import action.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.ApiError
import com.welrerio.flux.core.network.ApiErrorPayload
import app.signout.LogBuilder

class HttpUnavailableHandler(private val value: ApiError, private val owner: AccountSettingSubcomponent) {
    fun handle() {
        val message = LogBuilder.build("Http unavailable error in API action: ", owner::class.java, " ", value, "tag")
        // Logging is best effort; a Crashlytics failure is ignored so the unavailable error still
        // reaches the dispatcher below.
        try {
            Firebase.crashlytics.log(message)
        } catch (e: Throwable) {
            
        }
        owner.dispatcher.dispatch(
            ErrorAction(ApiErrorPayload.HttpUnavailableError(owner, value))
        )
    }
}
