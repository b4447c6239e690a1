package app.setting.account

import app.navigation2.AccountSetting

/**
 * Writes the changed background only to the local me store.
 */
internal suspend fun AccountSettingPresenter.onUserBackgroundChanged(background: AccountSetting) {
    with(userUseCase) {
        meLocalDataSource.store().update(background)
    }
}
