/*
 * Shows a disabled virtual card URL notice as a compact row. Each bind sets the date and a fixed
 * title, points row and user icon taps at the handler, then styles the row by the stored read
 * flag.
 */
package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import app.career.CareerMapper
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserCompactBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.DisabledVirtualCardUrlNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class DisabledVirtualCardUrlModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: DisabledVirtualCardUrlNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Fails fast with IllegalArgumentException on any other binding type.
        require(holder is NotificationUserCompactBinding)

        holder.run {
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }

            title.text = root.context.getString(R.string.notification_list_virtual_card_disabled_virtual_card_url_notification)

            root.setOnClickListener {
                // Read styling is applied first, then the handler is called, and the icon listener
                // below skips this step.
                CareerMapper.applyReadState(this@DisabledVirtualCardUrlModel, root, true)
                listener.onDisabledVirtualCardUrl(notification)
            }
            notificationUserIcon.setOnClickListener {
                listener.onDisabledVirtualCardUrl(notification)
            }
            // Runs on each bind so a recycled row drops the read look of the item it showed
            // before.
            CareerMapper.applyReadState(this@DisabledVirtualCardUrlModel, root, notification.isRead)
        }
    }
}
