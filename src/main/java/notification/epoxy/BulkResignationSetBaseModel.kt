/*
 * Binds a bulk resignation notification to the compact row layout. It fills in the date and a
 * title whose wording depends on whether the content has a trigger user. It sends row and icon
 * taps to NotificationHandler and applies the row background from the read flag. All three
 * attributes are lateinit, so they must be set before binding; the first access to an unset one
 * throws UninitializedPropertyAccessException.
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
import com.welrerio.domain.entity.BulkResignationNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class BulkResignationSetBaseModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var localeSetting: LocaleSetting
    @EpoxyAttribute lateinit var notification: BulkResignationNotification
    @EpoxyAttribute lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Throws IllegalArgumentException for any other binding type, and smart-casts holder so
        // the compact binding's date, title and icon views can be used below.
        require(holder is NotificationUserCompactBinding)
        // A null notifiedDateTime sets null text, which clears a date left in a recycled row.
        holder.date.text = notification.notifiedDateTime?.formatDateTime()

        val hasTriggerUser = notification.content.isTriggerUserExist
        with(holder) {
            title.apply {
                if (hasTriggerUser) {
                    // The trigger-user string takes five positional arguments in this order:
                    // company name and display name (both resolved through localeSetting), trigger
                    // user name, that user's department name, then the count.
                    text = root.resources.getString(
                        R.string.notification_list_resignation_set_multiple,
                        notification.content.getDisplayCompanyName(localeSetting),
                        notification.content.getDisplayName(localeSetting),
                        notification.content.displayTriggerUserName,
                        notification.content.displayTriggerUserUdepartmentName,
                        notification.content.displayTelvaViaCount
                    )
                } else {
                    // Without a trigger user, the two trigger-user fields are dropped and three
                    // arguments remain.
                    text = root.resources.getString(
                        R.string.notification_list_resignation_set_multiple_no_trigger_user_name,
                        notification.content.getDisplayCompanyName(localeSetting),
                        notification.content.getDisplayName(localeSetting),
                        notification.content.displayTelvaViaCount
                    )
                }
            }
            with(root) {
                setOnClickListener {
                    // Inside with(root), this is the view, so the model is reached through its
                    // label; a tap passes true in place of isRead before the handler runs.
                    CareerMapper.setBackgroundForState(this@BulkResignationSetBaseModel, holder.root, true)
                    listener.onBulkResignation(notification)
                }
                holder.notificationUserIcon.setOnClickListener {
                    listener.onSetting(notification)
                }
                CareerMapper.setBackgroundForState(this@BulkResignationSetBaseModel, this, notification.isRead)
            }
        }
    }
}
