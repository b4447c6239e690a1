package notification

/**
 * A notification channel the app posts to: its id, its importance (a NotificationManager
 * IMPORTANCE_* value) and the string resource of its user-visible name.
 */
abstract class BulkResignedNotificationModel(val id: String, val rank: Int, val nameResId: Int)
