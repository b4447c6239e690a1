package account.setting.flux

import app.account.state.AccountSettingEvent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import action.Action

class UploadImageIconStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<AccountSettingEvent>(dispatcher, screenInstanceId) {

    override fun onAction(action: Action) {
        when (action) {
            is UploadImageIconAction -> reduce(action)
            is ErrorAction<*, *> -> {
                // Only errors from UploadImageIconActionCreator apply. Errors from other creators
                // on the same dispatcher leave this state unchanged.
                if (action.error.from !is UploadImageIconActionCreator) return
                // Network errors give Reset, and bad request, HTTP unavailable and server errors
                // give Start. Any other error is reported and then gives Retry.
                when (val error = action.error) {
                    is ApiErrorPayload.NetworkError -> {
                        setState(AccountSettingEvent.Reset)
                    }
                    is ApiErrorPayload.BadRequestError,
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError -> setState(AccountSettingEvent.Start)
                    else -> {
                        val exception = UnexpectedApiErrorException(error)
                        // Failures while reporting are ignored
                        try {
                            Firebase.crashlytics.recordException(exception)
                            exception.toString()
                        } catch (e: Throwable) {
                        }
                        // Set even when recording the exception throws.
                        setState(AccountSettingEvent.Retry)
                    }
                }
            }
        }
    }
}
