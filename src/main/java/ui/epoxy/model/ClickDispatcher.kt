/*
 * One click listener shared by two screens, where kind chooses how owner and payload are cast
 * before acting.
 */
package ui.epoxy.model

import android.view.View
import android.widget.RadioButton
import app.analytics.event.TrackerEvent
import app.telvavia.action.PersonActionHandler
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingDialog

// kind 0: link tap on a TextActionModel; any other kind: radio selection in OutgoingCallSettingDialog
class ClickDispatcher(
    val owner: Any,
    val kind: Int,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 needs owner to be a TextActionModel and payload a String, or these casts
                // throw ClassCastException at click time.
                val model = owner as TextActionModel
                model.tracker.track(TrackerEvent.ClickSecuritiesReportUrlLink())
                val url = payload as String
                model.listener.onUrlClick(url)
            }
            else -> {
                // This cast only checks the owner's type; the radio buttons come from the payload,
                // with tagsApi unchecked and bizCardsApi checked.
                owner as OutgoingCallSettingDialog
                val state = payload as PersonActionHandler
                (state.tagsApi as RadioButton).isChecked = false
                (state.bizCardsApi as RadioButton).isChecked = true
            }
        }
    }
}
