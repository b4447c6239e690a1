/*
 * Binds a notification that the user's own virtual card was received many times within a period.
 * The title is built from two plural phrases, one for the term in minutes and one for the received
 * count. Row and icon taps go to NotificationHandler.
 */
package notification.epoxy

import androidx.databinding.ViewDataBinding
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserCompactBinding
import app.util7.formatDateTime
import app.util9.CareerMapper
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.ReceivedOwnVirtualCardManyTimesNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class ReceivedOwnVirtualCardManyTimesBaseModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: ReceivedOwnVirtualCardManyTimesNotification
    @EpoxyAttribute lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationUserCompactBinding)
        holder.date.text = notification.notifiedDateTime?.formatDateTime()

        with(holder.root) {
            // term both selects the plural form and fills the number; in an English locale 1 takes
            // the one form and 5 the other form.
            val minutesText = context.resources.getQuantityString(
                R.plurals.minutes,
                notification.content.term,
                notification.content.term
            )
            // Same pattern for receivedCount: 1 gives the singular phrase, 3 the plural one with 3
            // filled in.
            val timesText = context.resources.getQuantityString(
                R.plurals.times,
                notification.content.receivedCount,
                notification.content.receivedCount
            )
            // The two finished phrases become the body string's two arguments, for example a
            // phrase for 10 minutes followed by one for 3 times.
            val notificationBodyText = context.getString(R.string.notification_list_virtual_card_received_own_virtual_card_many_times_notification, minutesText, timesText)
            holder.title.text = notificationBodyText
            // Set on the root, because this is the root view inside with; a tap reapplies the
            // background with true, then calls onReceivedOwnVirtualCardManyTimes.
            setOnClickListener {
                CareerMapper.setBackgroundForState(this@ReceivedOwnVirtualCardManyTimesBaseModel, holder.root, true)
                listener.onReceivedOwnVirtualCardManyTimes(notification)
            }
            holder.notificationUserIcon.setOnClickListener {
                listener.onSetting(notification)
            }
            CareerMapper.setBackgroundForState(this@ReceivedOwnVirtualCardManyTimesBaseModel, this, notification.isRead)
        }
    }
}
