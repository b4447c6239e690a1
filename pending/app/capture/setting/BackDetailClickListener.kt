/*
 * Handles a click on one of two kinds of row, chosen by actionType. Type 0 treats item as the
 * capture settings adapter and actionDelegate as a card's view model, logs a back-image tap and
 * opens the card detail screen on its back side, expecting a result. Any other type treats
 * actionDelegate as a missed-call card binding and item as the missed-call notification item, then
 * passes the notification to the item's listener.
 */
package app.capture.setting

import android.content.Intent
import android.view.View
import androidx.databinding.BaseObservable
import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import notification.databinding.MissedCallCardBinding
import notification.epoxy.MissedCallByTwilioNotificationItem
import tracking.BackImageTapEvent
import app.career.CareerMapper.applyReadState as setTextAlpha

/**
 * The casts in onClick throw ClassCastException if the three arguments do not match the chosen
 * actionType.
 */
class BackDetailClickListener(
    val item: Any,
    val actionDelegate: BaseObservable,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = (item as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity
                val card = actionDelegate as CapturedTelvaViaViewModel
                val position = card.position
                val presenter = activity.presenter
                presenter.tracker.track(BackImageTapEvent(0))
                val captureSide = CaptureSide.BACK
                val settingActivity = presenter.activity
                val inputSource = presenter.inputSource
                // Fails fast if the module router has not been injected.
                settingActivity.legacyModuleRouter
                val intent = Intent(settingActivity, CapturedTelvaViaDetailActivity::class.java)
                intent.putExtra("key.capture.biz.card.id", card.capturedTelvaViaId)
                intent.putExtra("key.input.source", inputSource)
                intent.putExtra("key.capture.side", captureSide)
                intent.putExtra("KEY_POSITION", position)
                // Request code 3 is returned to the setting activity's onActivityResult along with
                // the detail screen's result.
                settingActivity.startActivityForResult(intent, 3)
            }
            else -> {
                val root = (actionDelegate as MissedCallCardBinding).root
                val notificationItem = item as MissedCallByTwilioNotificationItem
                setTextAlpha(notificationItem, root, true)
                notificationItem.listener.onMissedCallByTwilio(notificationItem.notification)
            }
        }
    }
}
