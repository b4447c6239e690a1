/*
 * Handles two click kinds by actionType. Type 0 logs a front-image tap and opens the card detail
 * screen for the front side, passing the card id, input source, side and the card's displayIndex
 * as its position. Other values call item as a function with the message user model in
 * actionDelegate.
 */
package app.capture.setting

import android.content.Intent
import android.view.View
import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.domain.entity.CaptureSide
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import app.message.common.MessageUserModel
import tracking.FrontImageTapEvent

class FrontDetailClickListener(
    val item: Any,
    val actionType: Int,
    val actionDelegate: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = (item as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity
                val card = actionDelegate as CapturedTelvaViaViewModel
                // displayIndex is sent as KEY_POSITION here, whereas the back-side listener sends
                // the card's position field instead.
                val position = card.displayIndex
                val presenter = activity.presenter
                presenter.actionDispatcher.track(FrontImageTapEvent(0))
                val captureSide = CaptureSide.FRONT
                val settingActivity = presenter.activity
                val inputSource = presenter.inputSource
                // Fails fast if the module router has not been injected.
                settingActivity.moduleRouter
                val intent = Intent(settingActivity, CapturedTelvaViaDetailActivity::class.java)
                intent.putExtra("key.capture.biz.card.id", card.capturedTelvaViaId)
                intent.putExtra("key.input.source", inputSource)
                intent.putExtra("key.capture.side", captureSide)
                intent.putExtra("KEY_POSITION", position)
                // The result comes back to the setting activity under request code 3, the same
                // code used for the back-side detail.
                settingActivity.startActivityForResult(intent, 3)
            }
            else -> {
                // item is the message user adapter's selection handler (EventHandler kind 11).
                (item as (Any?) -> Any?).invoke(actionDelegate as MessageUserModel)
            }
        }
    }
}
