package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.epoxy.CareerMapper
import app.handlers.DispatchingClickListener
import app.notification.NotificationHandler
import app.ui.binding2.CompanyLogoItemBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.XenoFlashUpdateNotification
import image.ImageLoader

@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_company_logo_image)
abstract class XenoFlashUpdateNotificationItem : DataBindingEpoxyModel() {

    @EpoxyAttribute lateinit var notification: XenoFlashUpdateNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var imageLoader: ImageLoader

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    /**
     * Lint's format check is off because the two title strings take different arguments: the name
     * alone, or the name and the count.
     */
    @SuppressLint("StringFormatMatches")
    override fun setDataBindingVariables(binding: ViewDataBinding) {
        require(binding is CompanyLogoItemBinding)
        val content = notification.content
        val context = binding.root.context
        // A missing company name becomes an empty string in the title, never "null".
        val companyName = content.companyName?.value.orEmpty()
        val companyId = content.companyId
        val otherReportsCount = content.otherReportsCount

        binding.logoImage.loadLogo(imageLoader, companyId)
        binding.date.text = notification.notifiedDateTime?.let(DateFormats::formatDateTime)
        // A count of zero uses the single form. Any other count, for example 2, uses the multiple
        // form with that count as the second argument.
        binding.title.text = if (otherReportsCount == 0) {
            context.getString(R.string.notification_list_xeno_flash_update_notification, companyName)
        } else {
            context.getString(
                R.string.notification_list_xeno_flash_update_notification_multiple, companyName,
                otherReportsCount
            )
        }
        // A click marks the row read and forwards to listener.onXenoFlashUpdate.
        binding.root.setOnClickListener(
            XenoFlashUpdateClickListener(

                this,
                binding
            )
        )

        binding.settingButton.setOnClickListener(
            DispatchingClickListener(5, this)
        )

        CareerMapper.applyReadState(this, binding.root, notification.isRead)
    }
}
