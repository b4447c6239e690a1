/*
 * Routes a click by actionType to five actions, casting item to the type each case expects. Type 0
 * opens the memo screen with the current memo, type 1 refreshes the message list, type 2 logs a
 * tracking event and removes the company filter, type 3 starts virtual card registration, and
 * other values forward a notification click.
 */
package app.capture.setting

import android.content.Intent
import android.view.View
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.legacy.presentation.capture.CapturedFenteLorActivity
import com.welrerio.legacy.presentation.message.MessageListActivity
import notification.item.BaseRegisterContactItem
import app.analytics.event.ActionDispatcher
import tracking.CompanyFamiliarUserActivityEvent
import userinfo.BaseUserInfoItemModel

class RegisterContactActionListener(
    val actionType: Int,
    val item: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val presenter = (item as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity.presenter
                val memo = presenter.captureViewModel.memo
                val activity = presenter.activity
                // Fails fast if the module router has not been injected.
                activity.legacyModuleRouter
                val intent = Intent(activity, CapturedFenteLorActivity::class.java)
                    .putExtra("key.memo", memo.trim())
                // Request code 2 identifies this screen's result when it returns to the activity.
                activity.startActivityForResult(intent, 2)
            }
            1 -> {
                (item as MessageListActivity).presenter.refreshMessageList()
            }
            2 -> {
                val activity = item as SelectObvaTecWithSuggestionActivity
                (activity.tracker as ActionDispatcher).track(
                    CompanyFamiliarUserActivityEvent(
                        SelectObvaTecWithSuggestionActivity.toTrackingType(
                            activity.attendanceType
                        )
                    )
                )
                activity.companyFilterRemovedActionCreator.execute()
            }
            3 -> {
                val userInfoItem = item as BaseUserInfoItemModel
                userInfoItem.listener.onStartVirtualCardRegistration(userInfoItem.userInfo, userInfoItem.status)
            }
            else -> {
                val registerContactItem = item as BaseRegisterContactItem
                registerContactItem.listener.onItemClicked(registerContactItem.notification)
            }
        }
    }
}
