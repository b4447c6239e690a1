/*
 * Validates an email for a password reset and, only when it passes, sends the reset request
 * through the repository. Each stage is reported through the dispatcher. The check is a local
 * regular expression, and EmailValidator.SignInInputEmail only names its three outcomes.
 */
package signin.flux

import actioncreator.ScreenInstanceApiActionCreator1
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import signin.domain.EmailValidator
import java.util.regex.Pattern

class ResetPasswordActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository,
    emailValidator: EmailValidator
) : ScreenInstanceApiActionCreator1<String>() {

    /**
     * CompletionPayload is dispatched on every call, before any validation outcome.
     */
    override suspend fun createActions(emailString: String) {
        dispatcher.dispatch(ResetPasswordFormAction(ResetPasswordFormPayload.CompletionPayload))
        val emailInputPayload =
            if (emailString.isBlank()) {
                EmailValidator.SignInInputEmail.Empty
            } else {
                // Compiled on each non-blank call. matches() requires the whole string to fit, so
                // a valid address with trailing text is Invalid.
                val emailPattern = Pattern.compile(
                    "^[\u25cfa-zA-Z0-9!#$%&'*+/=?~^_`{|}. -]+@((\\[[\u25cf0-9]{1,3}\\.[\u25cf0-9]{1,3}\\.[\u25cf0-9]{1,3}\\.)|(([-a-zA-Z0-9_\u25cf]+\\.)+))([\u25cfa-zA-Z]{2,}|[\u25cf0-9]{1,3})(]?)$"
                )

                val matcher = emailPattern.matcher(emailString)

                if (!matcher.matches()) EmailValidator.SignInInputEmail.Invalid else EmailValidator.SignInInputEmail.Valid
            }

        // Empty and Invalid each end the call, so the repository never receives a blank or
        // malformed address.
        if (emailInputPayload == EmailValidator.SignInInputEmail.Empty) {
            dispatcher.dispatch(ResetPasswordFormAction(ResetPasswordFormPayload.EmptyEmail))
            return
        }

        if (emailInputPayload == EmailValidator.SignInInputEmail.Invalid) {
            dispatcher.dispatch(ResetPasswordFormAction(ResetPasswordFormPayload.InvalidEmail))
            return
        }

        // StepA and StepB bracket the request. Success is dispatched only after the request
        // returns.
        dispatcher.dispatch(ResetPasswordAction(LoginStep.StepA))
        // If this request throws, StepB and Success are never dispatched.
        accountUseCase.requestWithLanguage(emailString)
        dispatcher.dispatch(ResetPasswordAction(LoginStep.StepB))
        dispatcher.dispatch(ResetPasswordResultAction(ResetPasswordResult.Success))
    }
}
