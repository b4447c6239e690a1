package signin.flux

import actioncreator.ScreenInstanceApiActionCreator2
import app.auth2.AuthRepository
import app.signin.SignInStatus
import app.error.ApiErrorHandler
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class OneTimePasswordLoginActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository
) : ScreenInstanceApiActionCreator2<String, String>() {

    /**
     * A blank password, meaning empty or whitespace only, asks for the code and never reaches the
     * repository.
     */
    override suspend fun createActions(otpToken: String, oneTimePassword: String) {
        if (oneTimePassword.isBlank()) {
            dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.SignInStatusDone))
            return
        }

        dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.SignInStatusOffline))
        // Once the password is accepted the lambda keeps the progress up while the sign-in
        // completes; when verifyOneTimePassword returns, the screen moves on to the start.
        accountUseCase.verifyOneTimePassword(otpToken, oneTimePassword) {
            dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.SignInStatusExpired))
        }
        dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.SignInStatusVerifying))
    }
}
