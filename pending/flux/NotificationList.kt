package flux

// One loaded page of notifications, under the name the notification list imports.
typealias NotificationList = notification2.NotificationPage
