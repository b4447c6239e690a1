package account.setting.flux

import app.account.state.AccountSettingResult
import action.Action
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import flux.BaseViewModel
import flux.Dispatcher
import flux.ScreenInstanceId

class AccountSettingStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    savedState: AccountSettingResult?
) : BaseViewModel<AccountSettingResult, AccountSettingResult>(dispatcher, screenInstanceId, savedState) {

    override fun onAction(action: Action) {
        when (action) {
            is AccountSettingInitializationAction -> reduce(action)
            is ErrorAction<*, *> -> {
                // Errors from other creators on the shared dispatcher are ignored, so only this
                // screen's initialization failures change state.
                if (action.error.from !is AccountSettingInitializationActionCreator) return
                // Network errors give Cancelled, and HTTP unavailable and server errors give Idle.
                // Any other error is reported first and then gives Verifying.
                when (val error = action.error) {
                    is ApiErrorPayload.NetworkError -> setState(AccountSettingResult.Cancelled)
                    is ApiErrorPayload.HttpUnavailableError,
                    is ApiErrorPayload.InternalServerError -> setState(AccountSettingResult.Idle)
                    else -> {
                        val exception = UnexpectedApiErrorException(error)
                        // Failures while reporting are ignored
                        try {
                            Firebase.crashlytics.recordException(exception)
                            exception.toString()
                        } catch (e: Throwable) {
                        }
                        // Set whether or not recording the exception succeeded.
                        setState(AccountSettingResult.Verifying)
                    }
                }
            }
        }
    }
}
