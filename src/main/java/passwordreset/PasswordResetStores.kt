/*
 * Flux stores and a navigator for the password reset screen. ResetPasswordStateStore sends the
 * typed address, or the new passwords, through its action creators. It turns the dispatched
 * actions back into a progress state and outcome events. ResetPasswordValidationStateStore turns
 * form validation actions into per-field error texts. Both hand the dispatcher and screen instance
 * id to BaseViewModel and react in handleAction.
 */
package passwordreset

import android.app.Activity
import android.content.Context
import androidx.lifecycle.asLiveData
import com.welrerio.R
import com.welrerio.flux.core.network.ApiErrorPayload
import event.Action
import event.ErrorAction
import screeninstance.BaseViewModel
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import signin.flux.LoginStep
import signin.flux.PasswordResetErrorStore
import signin.flux.ResetPasswordAction
import signin.flux.ResetPasswordActionCreator
import signin.flux.ResetPasswordFormAction
import signin.flux.ResetPasswordFormPayload
import signin.flux.ResetPasswordResult
import signin.flux.ResetPasswordResultAction

/** The new password's steps and errors, under the name the screen gives them. */
typealias SetPasswordStateStore = signin.flux.PasswordResetEventStore

/** Leaves the screen. */
class PasswordResetNavigator(private val activity: Activity) {
    fun finish() = activity.finish()
}

/**
 * The screen's two sends: the reset request for the typed address, and the new password (with the
 * current one the screen was started with). The request's progress is the state, its outcome the
 * event.
 */
class ResetPasswordStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val resetPasswordActionCreator: ResetPasswordActionCreator,
    private val setPasswordActionCreator: PasswordResetErrorStore,
    private val currentPassword: String,
) : BaseViewModel<CompanyNewsBizCardRenewalItemBinding, PersonnelChangeResponse>(
    dispatcher, screenInstanceId, CompanyNewsBizCardRenewalItemBinding.Idle,
) {
    fun onClick(email: String) = resetPasswordActionCreator.execute(email)

    /**
     * The stored current password is sent along, so the caller supplies only the new password and
     * its repeat.
     */
    fun changePassWord(password: String, rePassword: String) =
        setPasswordActionCreator.execute(currentPassword, password, rePassword)

    override fun handleAction(action: Action) {
        // StepA marks the request as in flight, and any other step counts as finished. Of the
        // results, only Success raises an event.
        when (action) {
            is ResetPasswordAction -> setState(
                if (action.payload == LoginStep.StepA) CompanyNewsBizCardRenewalItemBinding.Loading else CompanyNewsBizCardRenewalItemBinding.Success
            )
            is ResetPasswordResultAction -> if (action.payload == ResetPasswordResult.Success) emitEvent(PersonnelChangeResponse.Success)
            is ErrorAction -> {
                val error = action.payload
                // Errors from any other sender leave this store's state and events unchanged.
                if (error.from !is ResetPasswordActionCreator) return
                setState(CompanyNewsBizCardRenewalItemBinding.Failure)
                // A network error gets its own event; any other error becomes Failure.
                emitEvent(if (error is ApiErrorPayload.NetworkError) PersonnelChangeResponse.NetworkError else PersonnelChangeResponse.Failure)
            }
        }
    }
}

/** The reset request form's error texts, one per field; an empty text leaves the field as it is. */
class ResetPasswordValidationStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val context: Context,
) : BaseViewModel<ResetPasswordValidationStateStore.Messages, Unit>(dispatcher, screenInstanceId, Messages()) {

    /**
     * Empty defaults, so Messages() shows no error on any field.
     */
    data class Messages(
        val emailErrorMessage: String = "",
        val newPasswordErrorMessage: String = "",
        val rePasswordErrorMessage: String = "",
    )

    val liveData = state.asLiveData()

    override fun handleAction(action: Action) {
        /**
         * Only form validation actions change the texts.
         */
        if (action !is ResetPasswordFormAction) return
        /**
         * The field's placeholder text is the name inserted into each email error string.
         */
        val email = context.getString(R.string.sign_in_email_input_placeholder_text)
        /**
         * Each action replaces the whole Messages, so an earlier error vanishes; for example,
         * EmptyEmail followed by InvalidEmail leaves only the format error. The password texts
         * stay empty in every case here.
         */
        setState(
            when (action.payload) {
                ResetPasswordFormPayload.CompletionPayload -> Messages()
                ResetPasswordFormPayload.EmptyEmail -> Messages(emailErrorMessage = context.getString(R.string.error_required_text, email))
                ResetPasswordFormPayload.InvalidEmail -> Messages(emailErrorMessage = context.getString(R.string.error_invalid_format_text, email))
            }
        )
    }
}
