package notificationsetting

/**
 * Outcome of posting a setting: the selection now in force, or a failure.
 */
sealed class NotificationSettingPostState {
    data class Current(val selection: NotificationSelection) : NotificationSettingPostState()
    object PostFailed : NotificationSettingPostState()
}
