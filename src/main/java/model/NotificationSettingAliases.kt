package model

/** The notification setting's selection and posting outcome (package notificationsetting). */
typealias NotificationSettingPostState = notificationsetting.NotificationSettingPostState
typealias NotificationSelection = notificationsetting.NotificationSelection
