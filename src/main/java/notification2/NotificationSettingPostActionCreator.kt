/*
 * Saves a setting through AppSettingsHolder and then dispatches a SettingUpdatedAction to
 * NotificationSettingStore, which also turns errors from this creator into a Failed event.
 */
package notification2

import actioncreator.ScreenInstanceApiActionCreator1
import app.error.ApiErrorHandler
import app.settings3.AppSettingsHolder
import com.welrerio.domain.entity.NotificationSetting
import kotlinx.coroutines.CoroutineScope
import store.Dispatcher

internal class NotificationSettingPostActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val useCase: AppSettingsHolder,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator1<NotificationSetting>() {
    override suspend fun createActions(setting: NotificationSetting) {
        useCase.settings.updateNotificationSetting(setting)
        // The dispatch runs only after the update returns, so an update that throws sends no
        // SettingUpdatedAction.
        dispatcher.dispatch(SettingUpdatedAction(NotificationSettingState.Updated(setting)))
    }
}
