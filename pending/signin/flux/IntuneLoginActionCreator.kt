package signin.flux

import actioncreator.ScreenInstanceApiActionCreator0
import app.auth2.AuthRepository
import app.analytics.event.LoginType
import app.analytics.event.AuthFlow
import app.signin.SignInInput
import app.error.ApiErrorHandler
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

class IntuneLoginActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository
) : ScreenInstanceApiActionCreator0() {

    /**
     * The progress state is dispatched before the login completes and the done state once it
     * returns. The login completes as a normal flow with the INTUNE login type.
     */
    override suspend fun createActions() {
        dispatcher.dispatch(IntuneLoginAction(SignInInput.SignInInputPassword))
        accountUseCase.completeLoginFlow(
            AuthFlow.NORMAL,
            LoginType.INTUNE
        )
        dispatcher.dispatch(IntuneLoginAction(SignInInput.SignInInputFocus))
    }
}
