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
import com.welrerio.domain.entity.VirtualCardUpdatedByDigitizationNotification

/**
 * A binding of the wrong type is skipped silently, not rejected.
 */
@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class VirtualCardUpdatedByDigitizationModel : DataBindingEpoxyModel() {

    @EpoxyAttribute lateinit var notification: VirtualCardUpdatedByDigitizationNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Other bindings return without setting text or listeners.
        if (holder !is NotificationUserCompactBinding) {
            return
        }

        holder.run {
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            title.text =
                root.context.getString(R.string.notification_list_virtual_card_updated_by_digitization_notification)
            // Action 0 selects the branch that marks the row read and then calls
            // onVirtualCardUpdatedByDigitization. The icon click below only notifies.
            root.setOnClickListener(NotificationActionClickListener(this@VirtualCardUpdatedByDigitizationModel, 0, holder))

            notificationUserIcon.setOnClickListener {
                listener.onVirtualCardUpdatedByDigitization(notification)
            }
            // Applied every bind so reused views match this isRead.
            CareerMapper.applyReadState(this@VirtualCardUpdatedByDigitizationModel, root, notification.isRead)
        }
    }
}
