package app.setting.account

import app.account.image.BackgroundUseCase
import app.account.image.IconUseCase
import app.auth2.AuthRepository
import app.callbacks.DisposableBag
import app.permission.Permissions
import app.screen.ScreenInstanceCoroutineScope
import app.user.UserUseCase
import com.welrerio.legacy.presentation.setting.account.AccountSettingActivity

/**
 * Dependencies are public so the continuation extensions in this package, such as
 * onUserIconChanged, can reach them.
 */
class AccountSettingPresenter(
    val activity: AccountSettingActivity,
    val permissions: Permissions,
    val accountUseCase: AuthRepository,
    val userUseCase: UserUseCase,
    val iconUseCase: IconUseCase,
    val backgroundUseCase: BackgroundUseCase,
    val scope: ScreenInstanceCoroutineScope,
) {
    /**
     * Starts empty for each presenter instance.
     */
    val disposables = DisposableBag()
}
