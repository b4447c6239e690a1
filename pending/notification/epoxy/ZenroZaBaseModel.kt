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
import com.welrerio.domain.entity.ZenroZaNotification

/**
 * List row announcing suggested business cards in the inbox.
 */
@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class ZenroZaBaseModel : DataBindingEpoxyModel() {
    override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationUserCompactBinding)
        holder.date.text = notification.notifiedDateTime?.formatDateTime()
        holder.root.apply {
            // suggestedTelvaViaCount both picks the plural form and fills the number. For example,
            // 3 selects the plural form and shows 3.
            holder.title.text =
                resources.getQuantityString(
                    R.plurals.notification_list_suggested_biz_card_exist,
                    notification.content.suggestedTelvaViaCount,
                    notification.content.suggestedTelvaViaCount
                )
            // Kind 0 tells NotificationClickListener to treat owner as this model and the third
            // argument as its binding.
            setOnClickListener(NotificationClickListener(this@ZenroZaBaseModel, 0, holder))
            holder.notificationUserIcon.setOnClickListener {
                listener.onSetting(notification)
            }
            CareerMapper.setBackgroundForState(this@ZenroZaBaseModel, this, notification.isRead)
        }
    }

    @EpoxyAttribute lateinit var notification: ZenroZaNotification
    @EpoxyAttribute lateinit var listener: NotificationHandler
}
