package app.personhistory

import android.view.View
import app.navigation2.CardIdHolder
import app.ocr.CapturedTelvaViaViewModel
import app.ui.binding2.NotificationUserCompactBinding
import app.util9.CareerMapper
import com.welrerio.domain.entity.ScheduleEvent
import com.welrerio.feature.cyletix.CapturedTelvaViaSettingActivity
import com.welrerio.feature.contactdetail.selectschedule.list.ScheduleEventsEpoxyController
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryAdapter.TelvaViaHistoryViewHolder
import notification.epoxy.DisabledVirtualCardUrlModel

/**
 * Shared click listener; [caseIndex] selects which action runs on [receiver] and [payload].
 */
class DisabledUrlItemClickListener(
    val receiver: Any,
    val caseIndex: Int,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any index above 2 takes the else branch. That branch needs a DisabledVirtualCardUrlModel
        // receiver and a NotificationUserCompactBinding payload.
        when (caseIndex) {
            0 -> with(receiver as TelvaViaHistoryViewHolder) {
                // The button is hidden before the full payload list is bound into the holder.
                binding.sourceMoreText.setVisibility(View.GONE)
                @Suppress("UNCHECKED_CAST")
                bindSources(payload as List<CardIdHolder>)
            }
            1 -> with(receiver as CapturedTelvaViaSettingActivity.TelvaViaAdapter) {
                // This passes true. ActivityClickHandler case 2 calls the same method with false,
                // so the two listeners are the on and off sides of the switch.
                activity.onShareSwitchChanged(payload as CapturedTelvaViaViewModel, true)
            }
            2 -> {
                ScheduleEventsEpoxyController.handleEventClick(
                    receiver as ScheduleEventsEpoxyController,
                    payload as ScheduleEvent,
                    view,
                )
            }
            else -> {
                val root = (payload as NotificationUserCompactBinding).root
                val model = receiver as DisabledVirtualCardUrlModel
                // The row's background changes before the listener runs.
                CareerMapper.setBackgroundForState(model, root, true)
                model.listener.onDisabledVirtualCardUrl(model.notification)
            }
        }
    }
}
