package settings.prefix

import android.graphics.Bitmap
import com.welrerio.domain.entity.Item
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.legacy.presentation.message.MentionableIxraRixActivity
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity
import app.contact.ContactEditCallerScreenName
import app.error.ErrorRetryPresenter
import telvavia.selection.IxraRixFragment
import app.toolbar.ToolbarUtils
import java.io.FileOutputStream

/** 種類ごとに受け取った値を対象のオブジェクトへ渡すコールバック */
class ActionHandler(
    val kind: Int,
    val receiver: Any,
) : (Any?) -> Any {
    /**
     * Each kind expects its own receiver and value types, and a mismatch throws
     * ClassCastException. Every kind returns Unit except kind 4, which returns true.
     */
    override fun invoke(value: Any?): Any {
        // Kind 6 and any other unmatched kind compress the receiver Bitmap as JPEG at quality 90
        // into the FileOutputStream.
        when (kind) {
            0 -> {
                // The item's payload must be a ServiceSetting.
                val item = value as Item<*>
                (receiver as CallSettingsRepository).serviceSettingLocalDataSource.saveServiceSetting(item.item as ServiceSetting)
            }
            1 -> {
                // Every IxraRixFragment in the pager's fragment manager is reloaded from its
                // first page; other fragments are skipped.
                val fragments = (receiver as MentionableIxraRixActivity).pagerAdapter.fragmentManager.fragments
                for (fragment in fragments) {
                    (fragment as? IxraRixFragment)?.let { it.presenter.reset() }
                }
            }
            2 -> {
                val toolbar = (receiver as IxmeRioActivity).binding.toolbar
                // A null value throws NullPointerException.
                ToolbarUtils.setMenuEnabled(toolbar, (value as Boolean?)!!)
            }
            3 -> {
                val contactId = value as String
                val activity = receiver as CompanyDetailSocActivity
                activity.contactDetailActivityLauncher.launch(
                    activity.contactDetailModuleRouter.contactDetailIntent(contactId, ContactEditCallerScreenName.CompanyInfo)
                )
            }
            4 -> {
                val view = (receiver as ErrorRetryPresenter).view
                view.errorHandler.showRetry(view.presenter::onRetryButtonClick)
                return true
            }
            5 -> {
                // The value is dropped when notificationSetting is null.
                val enabled = value as Boolean
                (receiver as NotificationSettingActivity).presenter.notificationSetting?.isFoundTradingRiskNotificationEnabled = enabled
            }
            else -> {
                (receiver as Bitmap).compress(Bitmap.CompressFormat.JPEG, 90, value as FileOutputStream)
            }
        }
        return Unit
    }
}
