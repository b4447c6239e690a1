/*
 * Binds a notification that someone reacted to the user's contact. The title names the reacting
 * user and includes the caption when there is one. The icon shows that user's image or a default
 * drawable. Taps on the row and the settings button go to NotificationHandler. The layout comes
 * from getDefaultLayout, since the annotation names none.
 */
package notification.epoxy

import android.view.View
import androidx.databinding.ViewDataBinding
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserItemBinding
import app.user.UserUseCase
import app.util7.formatDateTime
import app.util9.CareerMapper
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.domain.entity.AddReactionToYourContactNotification

@EpoxyModelClass
abstract class NotificationBaseModel : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: AddReactionToYourContactNotification
    @EpoxyAttribute lateinit var listener: NotificationHandler

    /**
     * Kept out of hashing, so only the notification and listener take part in Epoxy's change
     * detection.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var userUseCase: UserUseCase

    override fun setDataBindingVariables(holder: ViewDataBinding) {
        require(holder is NotificationUserItemBinding)
        holder.date.text = notification.notifiedDateTime?.formatDateTime()
        val content = notification.content
        with(holder.root) {
            // Null, empty or whitespace-only captions, such as "  ", select the caption-less
            // string, which is formatted with reactionUserName alone.
            holder.title.text = if (content.caption.isNullOrBlank()) {
                context.getString(
                    R.string.notification_list_contact_reaction_text_caption_less,
                    content.reactionUserName
                )
            } else {
                context.getString(
                    R.string.notification_list_contact_reaction_text,
                    content.reactionUserName,
                    content.caption
                )
            }
            val iconRequestArgs = content.iconRequestArgs
            // Without request arguments the default user drawable is set explicitly, so a recycled
            // view never keeps another row's image.
            if (iconRequestArgs != null) {
                // Hands the target view, user id and lastImageUpdateTime to userUseCase, which
                // loads the image into that view.
                userUseCase.loadUserImageAt(
                    holder.notificationUserIcon,
                    iconRequestArgs.userId,
                    iconRequestArgs.lastImageUpdateTime
                )
            } else {
                holder.notificationUserIcon.setImageDrawable(
                    context.getDrawable(R.drawable.ic_icon_user)
                )
            }

            setOnClickListener(View.OnClickListener { listener.onAddReactionToYourContact(notification) })
            holder.settingButton.setOnClickListener(
                View.OnClickListener { listener.onSetting(notification) }
            )
            // Inside with(holder.root), this is the root view; the model is passed through its
            // label.
            CareerMapper.setBackgroundForState(this@NotificationBaseModel, this, notification.isRead)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.notification_item_notification_list_with_no_image_and_dynamic_icon
    }
}
