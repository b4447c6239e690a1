package app.listeners2

import android.view.View
import com.welrerio.domain.entity.CaptureSide
import app.telvavia.history.IncomingHistoryListener
import virtualcard.exchangehistory.ExchangeHistoryItem
import notification.epoxy.ReceivedOwnVirtualCardManyTimesBaseModel
import app.ui.binding2.NotificationUserCompactBinding
import app.navigation2.UserListItem
import viewer.ViewerAction
import app.career.CareerMapper
import virtualcardviewer.ViewerListener

/**
 * Click listener whose action is selected by [mode].
 */
class CaptureClickListener(
    val item: Any?,
    val mode: Int,
    val editAmount: Any?,
) : View.OnClickListener {

    /**
     * mode fixes the expected types of both item and editAmount. A mismatched pair throws
     * ClassCastException on click, not at construction.
     */
    override fun onClick(view: View) {
        // Any mode other than 0 to 3 takes the last branch, which expects the user row's call
        // button handler, a (UserListItem) -> Unit.
        when (mode) {
            // Mode 0 is what CapturedImageAdapter creates, passing the view holder and the tapped
            // side.
            0 -> (item as CapturedImageAdapter.ImageViewHolder).listener
                .onCapturedImageClick(editAmount as CaptureSide)
            // Mode 1 is an outgoing exchange row: only a card that came back opens its person.
            1 -> (item as ExchangeHistoryItem.Outgoing).let { row ->
                if (row.exchangedEachOther) {
                    (editAmount as IncomingHistoryListener).onTelvaViaPersonClick(row.telvaViaId, row.personId)
                }
            }
            2 -> (item as ViewerListener)
                .openOwnVirtualCard((editAmount as ViewerAction.OpenOwnVirtualCard).virtualCardId)
            3 -> {
                val root = (editAmount as NotificationUserCompactBinding).root
                val model = item as ReceivedOwnVirtualCardManyTimesBaseModel
                CareerMapper.applyReadState(model, root, true)
                model.listener.onReceivedOwnVirtualCardManyTimes(model.notification)
            }
            else -> @Suppress("UNCHECKED_CAST") (item as (UserListItem) -> Unit)
                .invoke(editAmount as UserListItem)
        }
    }
}
