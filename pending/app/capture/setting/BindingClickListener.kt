package app.capture.setting

import android.view.View
import androidx.databinding.ViewDataBinding
import notification.epoxy.MissedCallByTwilioNotificationItem

/**
 * Click on a bound row; [kind] picks the row type that [target] is. Kind 1 (and any other) is a
 * missed-call notification row, whose tap goes to its listener.
 */
class BindingClickListener(
    val target: Any,
    val binding: ViewDataBinding,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = target as MissedCallByTwilioNotificationItem
        item.listener.onMissedCallByTwilio(item.notification)
    }
}
