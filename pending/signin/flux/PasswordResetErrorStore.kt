package signin.flux

import actioncreator.ScreenInstanceApiActionCreator3
import app.analytics.event.AuthFlow as LoginMode
import app.analytics.event.LoginType
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import app.signin.SignInMessage
import app.signin2.PasswordValidator
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import settings.prefix.CallSettingsRepository

class PasswordResetErrorStore(
    private val store: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository,
    private val settingsUseCase: CallSettingsRepository,
    passwordValidator: PasswordValidator,
) : ScreenInstanceApiActionCreator3<String, String, String>() {
    override val dispatcher: Dispatcher get() = store

    override suspend fun createActions(oldPass: String, newPass: String, rePass: String) {
        // Clears any earlier message before validating, so a stale result never stays on screen
        // during a new attempt.
        store.dispatch(SetPasswordAction(SignInMessage.SignInMessageVerified))

        // Validate the input locally; only a valid input is sent to the server
        val checkResult = when {
            // Order matters: blanks come first, then same-as-old, then mismatch. With old "a", new
            // "a" and re "b", SAME_WITH_OLD_PASSWORD is reported, not a mismatch.
            newPass.isBlank() -> PasswordValidator.PasswordCheckResult.BLANK_NEW_PASSWORD
            rePass.isBlank() -> PasswordValidator.PasswordCheckResult.BLANK_RE_PASSWORD
            oldPass == newPass -> PasswordValidator.PasswordCheckResult.SAME_WITH_OLD_PASSWORD
            newPass != rePass -> PasswordValidator.PasswordCheckResult.NOT_SAME_WITH_RE_PASSWORD
            else -> PasswordValidator.PasswordCheckResult.SUCCESS
        }

        // Every failure branch returns here, so the server is only called on SUCCESS.
        when (checkResult) {
            PasswordValidator.PasswordCheckResult.BLANK_NEW_PASSWORD -> {
                store.dispatch(SetPasswordAction(SignInMessage.SignInMessageTimeout))
                return
            }
            PasswordValidator.PasswordCheckResult.BLANK_RE_PASSWORD -> {
                store.dispatch(SetPasswordAction(SignInMessage.SignInMessageRetry))
                return
            }
            PasswordValidator.PasswordCheckResult.SAME_WITH_OLD_PASSWORD -> {
                store.dispatch(SetPasswordAction(SignInMessage.SignInMessageSent))
                return
            }
            PasswordValidator.PasswordCheckResult.NOT_SAME_WITH_RE_PASSWORD -> {
                store.dispatch(SetPasswordAction(SignInMessage.SignInMessageLocked))
                return
            }
            PasswordValidator.PasswordCheckResult.SUCCESS -> {
                store.dispatch(SetPasswordAction(SignInMessage.SignInMessageNetworkError))
            }
        }

        // If this throws, none of the dispatches below run.
        accountUseCase.refreshAccessToken(oldPass, newPass)
        store.dispatch(SetPasswordAction(SignInMessage.SignInMessageOffline))

        val repository = accountUseCase
        val cachePreference = settingsUseCase

        // Runs only after the password change call above has returned.
        repository.completeLoginFlow(LoginMode.NORMAL, LoginType.PASSWORD_RESET)
        // The extra message is dispatched only when caching is enabled. It always comes before the
        // final message.
        val storedPassword = cachePreference.isCacheEnabled()
        if (storedPassword) {
            val action = SetPasswordAction(SignInMessage.SignInMessageEmpty)
            store.dispatch(action)
        }
        // Always the last message dispatched on the success path.
        store.dispatch(SetPasswordAction(SignInMessage.SignInMessageExpired))
    }

}
