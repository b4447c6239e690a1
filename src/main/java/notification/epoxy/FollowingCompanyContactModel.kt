/*
 * Tells the user that contacts related to followed companies were registered, shown as a compact
 * row. Each bind formats the registration date and builds the title, then wires taps and applies
 * the read flag. The title is a plural form naming one representative company plus a count of
 * others, or a singular form with no count. Unlike the sibling rows, a row tap here forwards to
 * the handler without first showing the row as read.
 */
package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.career.CareerMapper
import app.notification.NotificationHandler
import app.locale.LocaleSetting
import app.ui.binding2.NotificationUserCompactBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.FollowingCompanyContactNotification

/**
 * Silences the lint check that flags resource IDs used where a constant is needed, as in the
 * layout argument below.
 */
@SuppressLint("NonConstantResourceId")
@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class FollowingCompanyContactModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: FollowingCompanyContactNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var localeSetting: LocaleSetting

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationUserCompactBinding)

        holder.run {
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            // Formats the date only, unlike the date-and-time text above, and registeredDateTime
            // is non-null here.
            val dateForNotify = notification.content.registeredDateTime.let { DateFormats.formatDate(it) }
            val context = root.context
            // Example: otherCompaniesCount 3 picks the plural form for 3 with the date, the
            // company name and 3 as arguments, while 0 or a negative count falls to the singular
            // string.
            title.text = if (notification.content.otherCompaniesCount > 0) {
                context.resources.getQuantityString(
                    R.plurals.notification_list_multiple_company_following_related_contacts_notification,
                    notification.content.otherCompaniesCount,
                    dateForNotify,
                    notification.content.representativeCompanyName,
                    notification.content.otherCompaniesCount
                )
            } else {
                context.getString(
                    R.string.notification_list_singular_company_following_related_contacts_notification,
                    dateForNotify,
                    notification.content.representativeCompanyName
                )
            }

            root.setOnClickListener {
                listener.onFollowingCompanyContact(notification)
            }

            notificationUserIcon.setOnClickListener {
                listener.onFollowingCompanyContact(notification)
            }

            CareerMapper.applyReadState(this@FollowingCompanyContactModel, root, notification.isRead)
        }
    }
}
