/*
 * Fetches the notification setting from the accounts API and dispatches it as a
 * NotificationListLoadedAction. Errors whose payload names this creator as their source are
 * handled in NotificationListPagingStateStore.
 */
package notification2

import actioncreator.ScreenInstanceApiActionCreator0
import api.AccountsApi
import app.error.ApiErrorHandler
import app.settings3.AppSettingsHolder
import kotlinx.coroutines.CoroutineScope
import notificationsetting.NotificationSettingState as NotificationSettingViewState
import store.Dispatcher

internal class NotificationSettingFetchActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    private val useCase: AppSettingsHolder,
    override val apiErrorHandler: ApiErrorHandler,
) : ScreenInstanceApiActionCreator0() {
    override suspend fun createActions() {
        // The cast throws ClassCastException if accountApi is not an AccountsApi, and no action is
        // dispatched in that case.
        val settings = (useCase.settings.accountApi as AccountsApi).getNotificationSetting()
        dispatcher.dispatch(NotificationListLoadedAction(NotificationSettingViewState.Loaded(settings)))
    }
}
