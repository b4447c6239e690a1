package signin.flux

import actioncreator.ScreenInstanceApiActionCreator2
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import autologin.AutoLoginState
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/**
 * Signs in with the credentials the sign-in screen was started with. Success is dispatched as soon
 * as the token is stored; Finished once the login flow has completed.
 */
class AutoLoginActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository,
) : ScreenInstanceApiActionCreator2<String, String>() {

    override suspend fun createActions(arg1: String, arg2: String) {
        dispatcher.dispatch(AutoLoginAction(AutoLoginState.BlockingLoading))
        accountUseCase.loginAndStoreToken(arg1, arg2) {
            dispatcher.dispatch(AutoLoginAction(AutoLoginState.Success))
        }
        dispatcher.dispatch(AutoLoginAction(AutoLoginState.Finished))
    }
}
