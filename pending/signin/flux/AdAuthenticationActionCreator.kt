package signin.flux

import actioncreator.ScreenInstanceApiActionCreator0
import app.analytics.event.AuthFlow
import app.analytics.event.LoginType
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import app.signin.SignInEffect
import event.PayloadAction
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher

/** A step of the AD/SSO sign-in, reduced into AdAuthenticationStore's state. */
data class AdAuthenticationAction(override val payload: SignInEffect) : PayloadAction<SignInEffect>

/**
 * Completes the AD/SSO sign-in once the identity provider's page has handed back the access token
 * (AdAuthWebViewClient stores it): the signed-in user is synced and the login recorded, as for
 * every other sign-in.
 */
class AdAuthenticationActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository,
) : ScreenInstanceApiActionCreator0() {

    fun onAuthenticated() = execute()

    override suspend fun createActions() {
        dispatcher.dispatch(AdAuthenticationAction(SignInEffect.SignInEffectToast))
        accountUseCase.completeLoginFlow(AuthFlow.NORMAL, LoginType.NORMAL)
        dispatcher.dispatch(AdAuthenticationAction(SignInEffect.SignInEffectNone))
    }
}
