package app.analytics.event

import tracking.NotificationSettingType

/**
 * A push notification opened, with its category; or a notification setting switched, with the
 * setting and its new state.
 */
class NotificationEvent private constructor(override val key: String, override val properties: Map<String, String>) :
    TrackingEvent {

    constructor(category: String) : this(
        "[app] Open Push Notification",
        mapOf("category" to category),
    )

    constructor(isEnabled: Boolean, settingType: NotificationSettingType) : this(
        "[app] Change Notification Setting",
        mapOf("settingType" to settingType.toString(), "isEnabled" to isEnabled.toString()),
    )
}
