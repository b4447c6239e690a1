package loginflux

import actioncreator.ScreenInstanceApiActionCreator4
import app.error.ApiErrorHandler
import com.welrerio.domain.entity.LoginResult
import kotlinx.coroutines.CoroutineScope
import screeninstance.Dispatcher
import signin.flux.LoginAction
import smartlock.SmartLockClient

/**
 * Ends the login once the user has answered the prompt to save the credential: a declined save
 * turns Smart Lock off, and the login flow completes either way.
 */
class SmartLockRegistrationFinishActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val smartLockClient: SmartLockClient,
) : ScreenInstanceApiActionCreator4<LoginResult, String, String, Boolean>() {

    override suspend fun createActions(arg1: LoginResult, arg2: String, arg3: String, arg4: Boolean) {
        if (arg4) {
            smartLockClient.turnOffSmartLock()
        }
        dispatcher.dispatch(LoginAction.SmartLockRegistrationSucceeded(arg1))
    }
}
