/*
 * Shows that followed contacts were registered, as a compact row. Each bind formats the date and
 * builds the title, then attaches click handling and applies the read flag. The title is a plural
 * form with a representative user name and a count of other users, or a singular form. The row tap
 * goes through DispatchingClickListener with code 0, which casts this model and the binding back,
 * shows the row as read and calls onRegisterContact; the icon tap calls the handler directly.
 */
package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import app.career.CareerMapper
import app.locale.LocaleSetting
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserCompactBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.RegisterContactNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class RegisterContactModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: RegisterContactNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var localeSetting: LocaleSetting

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationUserCompactBinding)

        holder.run {
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            val otherUsersCount = notification.content.otherUsersCount
            // Example: otherUsersCount 2 gives the plural form for 2 with the date, the user name
            // and 2 as arguments, while 0 gives the singular text.
            title.text = if (otherUsersCount > 0) {
                root.context.resources.getQuantityString(
                    R.plurals.notification_list_multiple_following_contacts_notification,
                    notification.content.otherUsersCount,
                    DateFormats.formatDate(notification.content.registeredDateTime),
                    notification.content.representativeUserName,
                    notification.content.otherUsersCount
                )
            } else {
                root.context.getString(
                    R.string.notification_list_singular_following_contact_notification,
                    DateFormats.formatDate(notification.content.registeredDateTime),
                    notification.content.representativeUserName
                )
            }

            // The binding is passed as data because code 0 casts it to
            // NotificationUserCompactBinding, and anything else would throw on tap.
            root.setOnClickListener(DispatchingClickListener(this@RegisterContactModel, 0, holder))
            notificationUserIcon.setOnClickListener {
                listener.onRegisterContact(notification)
            }
            CareerMapper.applyReadState(this@RegisterContactModel, root, notification.isRead)
        }
    }
}
