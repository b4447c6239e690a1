/*
 * Shows that a virtual card was created by digitization, as a compact row. Each bind sets the date
 * and a fixed title, hands row taps to VirtualCardCreatedByDigitizationClickListener, sends icon
 * taps straight to the handler, and applies the read flag.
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
import com.welrerio.domain.entity.VirtualCardCreatedByDigitizationNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class VirtualCardCreatedByDigitizationModel : DataBindingEpoxyModel() {

    @EpoxyAttribute lateinit var notification: VirtualCardCreatedByDigitizationNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Any other binding type is skipped silently, leaving the view's earlier content in place,
        // whereas sibling models throw.
        if (holder !is NotificationUserCompactBinding) {
            return
        }

        holder.run {
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            title.text =
                root.context.getString(R.string.notification_list_virtual_card_created_by_digitization_notification)
            // The listener keeps this model and binding, so a tap reads the model's notification
            // at tap time.
            root.setOnClickListener(VirtualCardCreatedByDigitizationClickListener(this@VirtualCardCreatedByDigitizationModel, holder))
            notificationUserIcon.setOnClickListener {
                listener.onVirtualCardCreatedByDigitization(notification)
            }
            CareerMapper.applyReadState(this@VirtualCardCreatedByDigitizationModel, root, notification.isRead)
        }
    }
}
