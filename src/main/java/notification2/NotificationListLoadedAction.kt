/*
 * Carries the Loaded view state of a fetched setting to NotificationSettingStore and
 * NotificationListPagingStateStore, which both read notificationSetting.
 */
package notification2

import action.PayloadAction
import notificationsetting.NotificationSettingState as NotificationSettingViewState

internal class NotificationListLoadedAction(override val payload: NotificationSettingViewState.Loaded) :
    PayloadAction<NotificationSettingViewState>
