/*
 * Shows how many users viewed the card as a notification row with a thumbnail. Each bind wires the
 * row tap, writes the date, builds a plural title from viewedUserCount, loads the card's small
 * image into the card image view, and applies the read flag. The row tap shows the row as read and
 * then calls onViewedByOther, while the image tap calls it without restyling.
 */
package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import app.career.CareerMapper
import app.image.ImageLoader
import app.image.ImageRequest
import app.notification.NotificationHandler
import app.ui.binding2.NotificationItemBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.ViewedByOtherNotification

@EpoxyModelClass
abstract class ViewedByOtherModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: ViewedByOtherNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var imageLoader: ImageLoader

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    final override fun getDefaultLayout(): Int = R.layout.notification_item_notification_list_with_image

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationItemBinding)
        val context = holder.root.context
        holder.run {
            root.setOnClickListener {
                CareerMapper.applyReadState(this@ViewedByOtherModel, root, true)
                listener.onViewedByOther(notification)
            }

            date.text = notification.notifiedDateTime
                ?.let { DateFormats.formatDateTime(it) }

            title.text = notification.content.run {
                // viewedUserCount is both the quantity that selects the plural form and its format
                // argument, so 1 gives the singular wording with 1 and 5 the plural with 5. There
                // is no separate branch for 0.
                context.resources.getQuantityString(
                    R.plurals.notification_list_list_text,
                    viewedUserCount,
                    viewedUserCount
                )
            }

            imageLoader.loadRequest(ImageRequest(notification.content.telvaViaId, TelvaViaImageSize.S)).into(telvaViaImage)
            telvaViaImage.setOnClickListener {
                listener.onViewedByOther(notification)
            }
            CareerMapper.applyReadState(this@ViewedByOtherModel, root, notification.isRead)
        }
    }
}
