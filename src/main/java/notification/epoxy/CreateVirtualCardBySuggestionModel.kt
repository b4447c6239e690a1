/*
 * Shows a suggestion to create a virtual card as a compact notification row. Each bind sets the
 * date and a fixed title, wires both click targets to the handler, then styles the row by its read
 * flag. A row tap shows the row as read first, while an icon tap only forwards the notification.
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
import com.welrerio.domain.entity.CreateVirtualCardBySuggestionNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class CreateVirtualCardBySuggestionModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: CreateVirtualCardBySuggestionNotification

    /**
     * DoNotHash keeps the handler out of Epoxy's equality check, so a new handler instance alone
     * does not rebind the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Throws IllegalArgumentException unless the annotated layout inflated
        // NotificationUserCompactBinding.
        require(holder is NotificationUserCompactBinding)

        holder.run {
            // A null notifiedDateTime clears the date text.
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            title.text = root.context.getString(R.string.notification_list_virtual_card_create_virtual_card_by_suggestion_notification)
            root.setOnClickListener {
                CareerMapper.applyReadState(this@CreateVirtualCardBySuggestionModel, root, true)
                listener.onCreateVirtualCardBySuggestion(notification)
            }
            notificationUserIcon.setOnClickListener {
                listener.onCreateVirtualCardBySuggestion(notification)
            }
            // Reapplied on every bind, since recycled rows keep the previous item's styling.
            CareerMapper.applyReadState(this@CreateVirtualCardBySuggestionModel, root, notification.isRead)
        }
    }
}
