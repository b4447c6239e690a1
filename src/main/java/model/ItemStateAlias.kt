package model

/** A list's load status as the notification list shows it (package notificationsetting). */
typealias ItemState = notificationsetting.ItemState
