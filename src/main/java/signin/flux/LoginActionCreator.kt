/*
 * Validates the email, then logs in and saves the credential, dispatching an action before and
 * after each step so the screen can follow progress. A validation error or a login failure ends
 * the run early. A failed login goes to the shared API error handler, which also turns a redirect
 * into a redirect action. After a successful login, the method calls the login flow with the
 * email-and-password method, tries to save the credential, updates the remembered email and
 * reports whether the save succeeded.
 */
package signin.flux

import actioncreator.ScreenInstanceApiActionCreator4
import actioncreator.createHandler
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import app.location.PreferenceHelper
import app.signin2.EmailValidator
import app.signin2.LoginDependencies
import com.welrerio.domain.entity.LoginMethod
import kotlinx.coroutines.CoroutineScope
import java.util.regex.Pattern
import screeninstance.Dispatcher
import smartlock.SmartLockAction
import smartlock.SmartLockClient

class LoginActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    emailValidator: EmailValidator,
    private val accountUseCase: AuthRepository,
    private val smartLockClient: SmartLockClient,
    private val loginFlowUseCase: LoginDependencies,
) : ScreenInstanceApiActionCreator4<String, String, Boolean, SmartLockAction>() {

    /**
     * On success the dispatch order is ValidationStarted, LoginStarted, LoginSucceeded, then one
     * of the two credential-save actions.
     */
    override suspend fun createActions(
        email: String,
        password: String,
        shouldRememberEmail: Boolean,
        useSmartLock: SmartLockAction) {
        dispatcher.dispatch(LoginAction.ValidationStarted)

        // A blank email such as "  " is reported as empty before the pattern is tried. Any other
        // value that does not match, such as "abc" with no '@', is a format error.
        val validationResult = if (email.isBlank()) {
            EmailValidator.ValidationResult.ERROR_EMPTY_EMAIL
        } else {
            val pattern = Pattern.compile(
                "^[●a-zA-Z0-9!#\\$%&'\\*\\+/=\\?~\\^_`{\\|}\\. -]+@((\\[[●0-9]{1,3}\\.[●0-9]{1,3}\\.[●0-9]{1,3}\\.)|(([-a-zA-Z0-9_●]+\\.)+))([●a-zA-Z]{2,}|[●0-9]{1,3})(\\]?)$"
            )
            if (!pattern.matcher(email).matches()) {
                EmailValidator.ValidationResult.ERROR_INVALID_EMAIL_FORMAT
            } else {
                EmailValidator.ValidationResult.SUCCESS
            }
        }
        // Both error branches return, so LoginStarted is never dispatched for an email that fails
        // validation.
        when (validationResult) {
            EmailValidator.ValidationResult.ERROR_EMPTY_EMAIL -> {
                dispatcher.dispatch(LoginAction.EmptyEmailErrorOccurred)
                return
            }
            EmailValidator.ValidationResult.ERROR_INVALID_EMAIL_FORMAT -> {
                dispatcher.dispatch(LoginAction.EmailFormatErrorOccurred)
                return
            }
            EmailValidator.ValidationResult.SUCCESS -> {
            }
        }

        dispatcher.dispatch(LoginAction.LoginStarted(useSmartLock))

        // Any exception from login ends the run without LoginSucceeded. The handler from
        // createHandler deals with general errors, and onRedirect passes on the location together
        // with the email and the remember choice.
        val loginResult = try {
            accountUseCase.login(email, password)
        } catch (e: Exception) {
            // An AD/SSO account is answered with a redirect (303) to its identity provider's page.
            apiErrorHandler.handleError(e) {
                createHandler(this@LoginActionCreator).invoke(this)
                onRedirect { dispatcher.dispatch(LoginRedirectedAction(it, email, shouldRememberEmail)) }
            }
            return
        }
        dispatcher.dispatch(LoginAction.LoginSucceeded(loginResult))

        loginFlowUseCase.login(LoginMethod.EMAIL_PASSWORD)
        // A null result means the save went through; a non-null exception is forwarded in the
        // failure action.
        val exception = smartLockClient.saveCredential(email, password)
        if (exception == null) {
            // The remembered email is saved or removed as the user chose, whether or not the
            // credential save needs the user's answer.
            if (shouldRememberEmail) {
                accountUseCase.saveRememberedEmail(email)
            } else {
                val localDataSource = accountUseCase.rememberedEmailAddressLocalDataSource
                val sharedPreferences = localDataSource.preferences
                PreferenceHelper.removePref(sharedPreferences, "key.my.email.address")
            }
            dispatcher.dispatch(LoginAction.SmartLockRegistrationSucceeded(loginResult))
        } else {
            if (shouldRememberEmail) {
                accountUseCase.saveRememberedEmail(email)
            } else {
                PreferenceHelper.removePref(accountUseCase.rememberedEmailAddressLocalDataSource.preferences, "key.my.email.address")
            }
            dispatcher.dispatch(LoginAction.SmartLockRegistrationFailed(exception))
        }
    }
}
