package account.setting.flux

import actioncreator.ScreenInstanceApiActionCreator0
import app.account.state.AccountSettingResult
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import flux.Dispatcher
import kotlinx.coroutines.CoroutineScope

class AccountSettingInitializationActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository
) : ScreenInstanceApiActionCreator0() {

    /**
     * Error is dispatched before the fetch, so the store holds it while getCurrentUser suspends.
     * Success2 replaces it only if that call returns.
     */
    override suspend fun createActions() {
        dispatcher.dispatch(AccountSettingInitializationAction(AccountSettingResult.Error))

        val accountSetting = accountUseCase.getCurrentUser()
        dispatcher.dispatch(AccountSettingInitializationAction(AccountSettingResult.Success2(accountSetting)))
    }
}
