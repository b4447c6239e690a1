package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.epoxy.CareerMapper
import app.notification.NotificationHandler
import app.ui.binding2.NotificationUserCompactBinding
import app.util7.DateFormats
import app.virtualcard.share.MfaClickListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.MultiFactorAuthenticationSettingRequiredNotification

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_no_image_and_welrerio_icon)
abstract class MultiFactorAuthenticationNotificationItem : DataBindingEpoxyModel() {

    @EpoxyAttribute lateinit var notification: MultiFactorAuthenticationSettingRequiredNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        require(binding is NotificationUserCompactBinding)

        // With no notified time the date text is cleared.
        binding.date.text = notification.notifiedDateTime?.let { DateFormats.formatDateTime(it) }
        val title = binding.root.context.getString(
            R.string.multi_factor_authentication_setting_required_notification_list_text,
            DateUtils.formatDateTime(
                binding.root.context,
                notification.content.effectiveFrom.time,
                DateUtils.FORMAT_SHOW_DATE
                        or DateUtils.FORMAT_ABBREV_ALL
                        or DateUtils.FORMAT_SHOW_TIME
                        or DateUtils.FORMAT_SHOW_YEAR,
            )
        )
        binding.title.text = title

        binding.root.setOnClickListener(MfaClickListener(this, 1, binding))
        // This notification type always hides the user icon.
        binding.notificationUserIcon.setVisibility(View.GONE)
        // Read state is applied on every bind, so reused rows don't keep stale styling.
        CareerMapper.applyReadState(this, binding.root, notification.isRead)
    }
}
