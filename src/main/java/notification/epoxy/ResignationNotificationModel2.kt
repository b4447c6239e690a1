/*
 * Binds a single resignation notification. The title is chosen by whether a trigger user exists,
 * and unlike the bulk variants it takes no count. A row tap reapplies the background with true and
 * calls onResignation; an icon tap calls onSetting. The background otherwise follows isRead.
 */
package notification.epoxy

import androidx.databinding.ViewDataBinding
import app.location.LocaleSetting
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserCompactBinding
import app.util7.formatDateTime
import app.util9.CareerMapper
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.ResignationNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class ResignationNotificationModel2 : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var localeSetting: LocaleSetting
    @EpoxyAttribute lateinit var notification: ResignationNotification
    @EpoxyAttribute lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Throws IllegalArgumentException for any other binding and smart-casts holder to reach
        // title, date and notificationUserIcon.
        require(holder is NotificationUserCompactBinding)
        holder.date.text = notification.notifiedDateTime?.formatDateTime()

        val hasTriggerUser = notification.content.isTriggerUserExist
        with(holder) {
            title.apply {
                if (hasTriggerUser) {
                    // Four positional arguments: company name and display name (both resolved
                    // through localeSetting), then the trigger user's name and department name.
                    text = root.resources.getString(
                        R.string.notification_list_resignation_set_single,
                        notification.content.getDisplayCompanyName(localeSetting),
                        notification.content.getDisplayName(localeSetting),
                        notification.content.displayTriggerUserName,
                        notification.content.displayTriggerUserUdepartmentName
                    )
                } else {
                    // Without a trigger user, only the two localized names remain as arguments.
                    text = root.resources.getString(
                        R.string.notification_list_resignation_set_single_no_trigger_user_name,
                        notification.content.getDisplayCompanyName(localeSetting),
                        notification.content.getDisplayName(localeSetting)
                    )
                }
            }
            // Reassigned on every bind so a recycled view calls back with the notification it now
            // shows.
            root.setOnClickListener {
                CareerMapper.setBackgroundForState(this@ResignationNotificationModel2, holder.root, true)
                listener.onResignation(notification)
            }
            holder.notificationUserIcon.setOnClickListener {
                listener.onSetting(notification)
            }
            // Applied from isRead after the listeners are set; the row click calls it again with
            // true.
            CareerMapper.setBackgroundForState(this@ResignationNotificationModel2, root, notification.isRead)
        }
    }
}
