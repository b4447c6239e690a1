/*
 * Dispatches a click by actionType to one of four targets, each cast from the untyped
 * actionDelegate and item. Type 0 opens language settings for a captured card, type 1 reports a
 * selected message user, type 2 hides a news item and closes its bottom sheet, and any other value
 * shares a QR code image.
 */
package app.capture.setting

import android.view.View
import app.ocr.CapturedTelvaViaViewModel
import com.welrerio.domain.entity.CapturedTelvaViaId
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.virtualcard.main.qrcode.QrCodeFragment
import app.promotion2.FeedId
import app.message.common.MessageUserModel
import message.selection.MessageUserSelectionHandler
import news.HideNewsMenu
import qrcode.flux.QrCodeState
import app.analytics.event.ActionDispatcher
import tracking.BottomSheetCloseEvent
import tracking.ShareVirtualCardEvent

class CaptureActionClickListener(
    val actionDelegate: Any,
    val actionType: Int,
    val item: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val activity = (actionDelegate as CapturedTelvaViaSettingActivity.TelvaViaAdapter).activity
                val card = item as CapturedTelvaViaViewModel
                val presenter = activity.presenter
                // The raw card id is wrapped in CapturedTelvaViaId, and the trailing false is
                // passed through to startLanguageSetting unchanged.
                val id = CapturedTelvaViaId(card.capturedTelvaViaId)
                val languages = card.languages
                presenter.activity.startLanguageSetting(id, languages, false)
            }
            1 -> {
                (actionDelegate as MessageUserSelectionHandler).onItemSelected((item as MessageUserModel).messageUser)
            }
            2 -> {
                val listener = (actionDelegate as HideNewsMenu).listener
                // With no listener the hide and tracking steps are skipped, but the sheet below is
                // still dismissed.
                if (listener != null) {
                    val fragment = listener.fragment
                    (fragment.tracker as ActionDispatcher).track(BottomSheetCloseEvent(3))
                    fragment.hideNewsOfCompanyActionCreator.execute(FeedId(listener.newsId), listener.position)
                }
                (item as com.google.android.material.bottomsheet.b_2).dismiss()
            }
            else -> {
                val fragment = actionDelegate as QrCodeFragment
                fragment.tracker.track(ShareVirtualCardEvent(9))
                // The cast to QrCodeSuccess throws if the state passed as item is any other
                // QrCodeState.
                fragment.shareImage((item as QrCodeState.QrCodeSuccess).exportableFileUri)
            }
        }
    }
}
