package model

/** The notification setting's selection (package notificationsetting). */
typealias NotificationSelection = notificationsetting.NotificationSelection
