/*
 * Shows a suggestion to update a virtual card as a compact row. Each bind sets the date and a
 * fixed title, sends row and user icon taps to onUpdateVirtualCardBySuggestion, and applies the
 * read flag last.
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
import com.welrerio.domain.entity.UpdateVirtualCardBySuggestionNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class UpdateVirtualCardBySuggestionModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: UpdateVirtualCardBySuggestionNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationUserCompactBinding)

        holder.run {
            // With no notifiedDateTime the date text is set to null and shows empty.
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            title.text =
                root.context.getString(R.string.notification_list_virtual_card_update_virtual_card_by_suggestion_notification)
            root.setOnClickListener {
                // Only the row tap restyles the row as read before calling the handler, and the
                // icon tap below forwards without it.
                CareerMapper.applyReadState(this@UpdateVirtualCardBySuggestionModel, root, true)
                listener.onUpdateVirtualCardBySuggestion(notification)
            }
            notificationUserIcon.setOnClickListener {
                listener.onUpdateVirtualCardBySuggestion(notification)
            }
            // Repeated on each bind, since Epoxy reuses views across items.
            CareerMapper.applyReadState(this@UpdateVirtualCardBySuggestionModel, root, notification.isRead)
        }
    }
}
