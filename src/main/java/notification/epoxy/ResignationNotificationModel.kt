/*
 * Shows a resignation notice as a compact row. Each bind writes the date, then builds the title
 * from the company and person names resolved through the locale setting. When a trigger user
 * exists, the title also adds that user's name and department. A row tap shows the row as read and
 * forwards to the handler, an icon tap only forwards, and the stored read flag is applied last.
 */
package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import app.career.CareerMapper
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserCompactBinding
import app.locale.LocaleSetting
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.ResignationNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class ResignationNotificationModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: ResignationNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var localeSetting: LocaleSetting

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        // Any binding other than NotificationUserCompactBinding fails with
        // IllegalArgumentException.
        require(holder is NotificationUserCompactBinding)
        holder.run {
            // 日付テキスト設定
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            // 通知内容のテキスト設定
            if (notification.content.isTriggerUserExist) {
                // Four arguments are passed in order: company, person, trigger user name and
                // trigger user department, and the string resource consumes them positionally.
                title.text = root.resources.getString(
                    R.string.notification_list_resignation_unset_single,
                    notification.content.getDisplayCompanyName(localeSetting),
                    notification.content.getDisplayName(localeSetting),
                    notification.content.displayTriggerUserName,
                    notification.content.displayTriggerUserUdepartmentName
                )
            } else {
                // Without a trigger user, only the company and person names are formatted, using a
                // separate two-argument string.
                title.text =
                    root.resources.getString(
                        R.string.notification_list_resignation_unset_single_no_trigger_user_name,
                        notification.content.getDisplayCompanyName(localeSetting),
                        notification.content.getDisplayName(localeSetting)
                    )
            }
            root.setOnClickListener {
                CareerMapper.applyReadState(this@ResignationNotificationModel, root, true)
                listener.onResignation(notification)
            }
            notificationUserIcon.setOnClickListener {
                listener.onResignation(notification)
            }
            CareerMapper.applyReadState(this@ResignationNotificationModel, root, notification.isRead)
        }
    }
}
