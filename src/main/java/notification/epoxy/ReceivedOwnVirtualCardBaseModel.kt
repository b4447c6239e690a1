/*
 * Binds a notification that the user received their own virtual card. It shows a fixed title and
 * the date, and applies the background from isRead. A row tap is handled by
 * ReceivedVirtualCardClickListener; an icon tap goes to onSetting.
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
import com.welrerio.domain.entity.ReceivedOwnVirtualCardNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class ReceivedOwnVirtualCardBaseModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: ReceivedOwnVirtualCardNotification
    @EpoxyAttribute lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationUserCompactBinding)
        holder.date.text = notification.notifiedDateTime?.formatDateTime()

        with(holder.root) {
            holder.title.text = context.getString(
                R.string.notification_list_virtual_card_received_own_virtual_card_notification)
            // The listener keeps this model and reads its listener and notification only when
            // tapped, so both attributes must still be set at that point.
            holder.root.setOnClickListener(ReceivedVirtualCardClickListener(this@ReceivedOwnVirtualCardBaseModel, holder))
            holder.notificationUserIcon.setOnClickListener {
                listener.onSetting(notification)
            }
            // this is the root view here, given by with(holder.root).
            CareerMapper.setBackgroundForState(this@ReceivedOwnVirtualCardBaseModel, this, notification.isRead)
        }
    }
}
