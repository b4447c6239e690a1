package notification.epoxy

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyAttribute
import androidx.databinding.ViewDataBinding
import app.capture.setting.SwitchActionClickListener as ItemClickListener
import app.epoxy.CareerMapper
import app.notification.NotificationHandler
import app.newsdetail.listeners.MultiActionClickListener as SettingsClickListener
import app.ui.binding2.CompanyLogoCardBinding
import app.util7.DateFormats
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.FoundTradingRiskNotification
import image.ImageLoader
import image.ImageRequest

/**
 * Epoxy row for a trading-risk notification. notification, imageLoader and listener are lateinit,
 * so each must be set before binding or access throws.
 */
@EpoxyModelClass(layout = R.layout.notification_item_notification_list_with_image_and_company_logo)
abstract class FoundTradingRiskNotificationItem : DataBindingEpoxyModel() {
    @EpoxyAttribute lateinit var notification: FoundTradingRiskNotification

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var imageLoader: ImageLoader

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: NotificationHandler

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Only a CompanyLogoCardBinding is accepted; any other binding fails here with
        // IllegalArgumentException.
        require(binding is CompanyLogoCardBinding)

        binding.companyLogoImage.loadLogo(
            imageLoader,
            CompanyId(notification.requestArgs.companyId)
        )
        // With no notified time the date text is set to null, which clears any date left by a
        // recycled view.
        val notifiedAtString = notification.notifiedDateTime?.let(DateFormats::formatDateTime)
        binding.date.text = notifiedAtString

        val context = binding.root.context
        val title = context.getString(R.string.notification_list_found_trading_risk)
        binding.title.text = title

        imageLoader.loadRequest(
            ImageRequest(
                notification.content.telvaViaId,
                size = TelvaViaImageSize.S
            )
        ).into(binding.telvaViaImage)

        binding.root.setOnClickListener(ItemClickListener(this, 1, binding))

        binding.settingButton.setOnClickListener(SettingsClickListener(3, this))

        CareerMapper.applyReadState(this, binding.root, notification.isRead)
    }
}
