package passwordsetting

import actioncreator.ScreenInstanceApiActionCreator2
import androidx.lifecycle.LifecycleCoroutineScope
import app.auth2.AuthRepository
import app.error.ApiErrorHandler
import app.flux.Dispatcher
import kotlinx.coroutines.CoroutineScope
import passwordsetting.state.PasswordSettingState

/**
 * PasswordSettingStore handles only the ErrorActions whose origin is an instance of this class.
 */
internal class PasswordSettingActionCreator(
    private val store: Dispatcher,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val apiErrorHandler: ApiErrorHandler,
    private val accountUseCase: AuthRepository,
) : ScreenInstanceApiActionCreator2<String, String>() {
    override val dispatcher: Dispatcher
        get() = store
    override val scope: CoroutineScope
        get() = lifecycleScope
    override val errorHandler: ApiErrorHandler
        get() = this.apiErrorHandler

    /**
     * Saving is dispatched before the call. Saved is dispatched only if refreshAccessToken returns
     * without throwing.
     */
    override suspend fun createActions(oldPassword: String, newPassword: String) {
        // パスワード保存中
        store.dispatch(action = PasswordSettingAction(PasswordSettingState.Saving))
        accountUseCase.refreshAccessToken(oldPassword, newPassword)

        // 完了
        store.dispatch(action = PasswordSettingAction(PasswordSettingState.Saved))
    }
}
