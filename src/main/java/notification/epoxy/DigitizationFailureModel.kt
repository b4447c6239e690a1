/*
 * Shows a failed digitization as a notification row with a card thumbnail. Each bind wires the row
 * tap, writes the date and a fixed title, loads the card's small image through the injected
 * loader, and restyles the row by its read flag. A row tap shows the row as read and then forwards
 * the notification, while a tap on the card image only forwards it.
 */
package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import app.career.CareerMapper
import app.image.ImageLoader
import app.image.ImageRequest
import app.ui.binding2.NotificationItemBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.DigitizationFailureNotification
import app.notification.NotificationHandler

@EpoxyModelClass
abstract class DigitizationFailureModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: DigitizationFailureNotification

    /**
     * DoNotHash keeps this loader and the handler below out of Epoxy's equality check, so swapping
     * instances alone never rebinds the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var imageLoader: ImageLoader

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    /**
     * The layout is given here instead of in the annotation, and its binding must be
     * NotificationItemBinding or the require below throws.
     */
    final override fun getDefaultLayout(): Int = R.layout.notification_item_notification_list_with_image

    final override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationItemBinding)

        holder.run {
            root.setOnClickListener {
                CareerMapper.applyReadState(this@DigitizationFailureModel, root, true)
                listener.onDigitizationFailure(notification)
            }
            date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
            title.text = root.context.getString(R.string.notification_list_digitization_failure)

            // Loads the size S image of the failed card, found by telvaViaId, into the notification
            // icon.
            imageLoader.loadRequest(ImageRequest(notification.content.telvaViaId, TelvaViaImageSize.S))
                .into(notificationIcon)
            telvaViaImage.setOnClickListener {
                listener.onDigitizationFailure(notification)
            }
            CareerMapper.applyReadState(this@DigitizationFailureModel, root, notification.isRead)
        }
    }
}
