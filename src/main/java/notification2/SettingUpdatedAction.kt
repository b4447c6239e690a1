/*
 * Carries the saved setting from NotificationSettingPostActionCreator to NotificationSettingStore.
 */
package notification2

import action.PayloadAction

internal class SettingUpdatedAction(override val payload: NotificationSettingState.Updated) :
    PayloadAction<NotificationSettingState.Updated>
