package app.setting.account

import app.navigation2.AccountSetting

/**
 * Writes the changed icon only to the local me store.
 */
internal suspend fun AccountSettingPresenter.onUserIconChanged(icon: AccountSetting) {
    userUseCase.meLocalDataSource.store().update(icon)
}
