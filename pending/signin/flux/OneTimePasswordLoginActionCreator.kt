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
     * A blank password, meaning empty or whitespace only, dispatches Empty and never reaches the
     * repository.
     */
    public override suspend fun perform(otpToken: String, oneTimePassword: String) {
        if (oneTimePassword.isBlank()) {
            dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.Empty))
            return
        }

        dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.Loading))
        // The lambda dispatches Error. Done still follows once verifyOneTimePassword returns,
        // whether or not the lambda ran.
        accountUseCase.verifyOneTimePassword(otpToken, oneTimePassword) {
            dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.Error))
        }
        dispatcher.dispatch(OneTimePasswordLoginAction(SignInStatus.Done))
    }
}
