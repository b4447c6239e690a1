/*
 * Binds a replied virtual card notification to the layout with an image. The row gets a fixed
 * title, the date, and the replied card's image, fetched through imageLoader by telvaViaId. It has
 * two tap targets: the row goes to onRepliedVirtualCard and telvaViaImage goes to onReplyImage. No
 * settings-icon listener is set here.
 */
package notification.epoxy

import android.view.View
import androidx.databinding.ViewDataBinding
import app.telvavia.cache.TelvaViaImageRequest
import app.image.ImageLoader
import app.notification.NotificationHandler
import app.ui.binding2.NotificationItemBinding
import app.util7.formatDateTime
import app.util9.CareerMapper
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.RepliedVirtualCardNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_image)
abstract class ContactScreenState : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: RepliedVirtualCardNotification
    /**
     * DoNotHash keeps imageLoader out of the generated model's equals and hashCode, so a new
     * loader instance alone does not count as a change when Epoxy diffs models.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var imageLoader: ImageLoader
    @EpoxyAttribute lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationItemBinding)
        holder.date.text = notification.notifiedDateTime?.formatDateTime()

        val root = holder.root
        // The title string takes no format arguments, so every replied notification shows the same
        // text.
        holder.title.text =
            root.context.getString(
                R.string.notification_list_virtual_card_replied_virtual_card_notification
            )
        // Loads the replied card's image at size S into notificationIcon.
        imageLoader.loadRequestDrawable(
            TelvaViaImageRequest(notification.content.telvaViaId, TelvaViaImageSize.S)
        ).into(holder.notificationIcon)
        root.setOnClickListener(View.OnClickListener { listener.onRepliedVirtualCard(notification) })
        holder.telvaViaImage.setOnClickListener(
            View.OnClickListener { listener.onReplyImage(notification) }
        )
        // The background follows isRead only; neither click handler here calls
        // setBackgroundForState again.
        CareerMapper.setBackgroundForState(this, root, notification.isRead)
    }
}
