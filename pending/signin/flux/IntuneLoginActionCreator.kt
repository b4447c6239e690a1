package signin.flux

import actioncreator.ScreenInstanceApiActionCreator0
import app.auth2.AuthRepository
import app.analytics.event.LoginType
import app.login.UserActivityType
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
     * Loading is dispatched before the login and Done once it returns. The login uses the NORMAL
     * activity type with the INTUNE login type.
     */
    public override suspend fun perform() {
        dispatcher.dispatch(IntuneLoginAction(SignInInput.Loading))
        accountUseCase.login(
            UserActivityType.NORMAL,
            LoginType.INTUNE
        )
        dispatcher.dispatch(IntuneLoginAction(SignInInput.Done))
    }
}
