/*
 * Observes a lifecycle and cancels one fixed notification id each time its owner starts; nothing
 * happens if no such notification is shown.
 */
package notification

import android.app.NotificationManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * ライフサイクル開始時にID 18の通知をキャンセルする
 */
class NotificationChannelCanceler(
    private val notificationManager: NotificationManager,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        notificationManager.cancel(18)
    }
}
