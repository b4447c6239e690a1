/*
 * Dispatches one click to one of three handlers chosen by kind, casting the untyped target and
 * data to what each kind expects; a mismatched pair throws ClassCastException.
 */
package ui.epoxy.model

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import app.finance.format.FinanceInfoChildValueItem
import app.screen3.PinCodeForceSettingAction
import app.state2.ScreenState
import app.ui.binding2.NotificationItemBinding
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notification.epoxy.ContactScreenState
import app.career.CareerMapper

internal class ItemClickListener(
    private val target: Any,
    private val kind : Int,
    private val data: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Kind 0 comes from TrackedItemModel with its plain display text; the value is
                // logged and then passed on as a string.
                val model = target as TrackedItemModel
                val data = data as FinanceInfoChildValueItem.DisplayTextData.PlainDisplayText
                val tracker = model.tracker
                tracker.track(app.analytics.event.TrackEvent.TapAddressOnFinanceAndPerformance())
                model.listener.onAddressClick(data.value.toString())
            }

            // Kind 1 marks the notification row as read on its root view before the listener hears
            // about the reply.
            1 -> {
                val binding = data as NotificationItemBinding
                val root = binding.root
                val binder = target as ContactScreenState
                CareerMapper.applyReadState(binder, root, true)
                val listener = binder.listener
                listener.onRepliedVirtualCard(binder.notification)
            }

            else -> {
                // Any kind other than 0 or 1 treats target as the button and data as the activity.
                val button = target as AppCompatButton
                button.isEnabled = false
                val activity = data as ForcePasscodeSettingActivity
                // Dispatchers.Main posts the block rather than running it inline, so the button is
                // re-enabled only after this handler returns, once dispatch and finish have been
                // called. If lifecycleScope is cancelled first, the block never runs.
                activity.lifecycleScope.launch(
                    context = Dispatchers.Main
                ) {
                    button.isEnabled = true
                }
                // The success action is dispatched before finish, so it goes out while the
                // activity is still live.
                activity.pinCodeForceSettingCompletedActionCreator.dispatcher.dispatch(PinCodeForceSettingAction(ScreenState.Success))
                activity.finish()
            }
        }
    }
}
