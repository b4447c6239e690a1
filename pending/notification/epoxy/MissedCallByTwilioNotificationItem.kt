package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import app.capture.setting.BindingClickListener
import app.epoxy.CareerMapper
import app.listener.ActionClickListener
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserItemBinding
import app.user.UserUseCase
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.MissedCallByTwilioNotification

/**
 * Row for a missed-call notification. The lateinit fields must all be set before binding.
 */
@EpoxyModelClass
abstract class MissedCallByTwilioNotificationItem : DataBindingEpoxyModel() {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var userUseCase: UserUseCase

    @EpoxyAttribute lateinit var notification: MissedCallByTwilioNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        require(binding is NotificationUserItemBinding)

        val notifiedAtString = notification.notifiedDateTime?.let(DateFormats::formatDateTime)
        binding.date.text = notifiedAtString

        // The caller's user name is placed into the title format string.
        val title = binding.root.context.getString(
            R.string.notification_list_missed_call_by_twilio_notification,
            notification.content.userName,
        )
        binding.title.text = title

        // With no icon arguments a fixed drawable is set, so a recycled row never keeps another
        // user's picture.
        val userImage = notification.content.iconRequestArgs
        if (userImage != null) {
            userUseCase.loadUserImageAt(
                binding.notificationUserIcon,
                userImage.userId,
                userImage.lastImageUpdateTime
            )
        } else {
            binding.notificationUserIcon.setImageDrawable(binding.root.context.getDrawable(
                2131231264))
        }

        binding.root.setOnClickListener(BindingClickListener(this, binding, 1))

        binding.settingButton.setOnClickListener(ActionClickListener(3, this))

        // Read state is applied on every bind, so a reused view matches this notification's
        // isRead.
        CareerMapper.applyReadState(this, binding.root, notification.isRead)
    }

    override fun getDefaultLayout() = R.layout.notification_item_notification_list_with_no_image_and_dynamic_icon
}
