/*
 * Dispatches a view click to one of six actions chosen by the integer mode, casting the untyped
 * target to the type that branch needs. Modes 0 to 4 each fix one target type, and every other
 * mode expects a ForcePasscodeSettingActivity. A target of another type makes the cast throw
 * ClassCastException, so mode and target must be paired when the handler is built.
 */
package app.listeners2

import analytics.CallTapEvent
import analytics.ContactEditTapEvent
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import com.welrerio.feature.privacysetting.ForcePasscodeSettingActivity
import com.welrerio.feature.privacysetting.PasscodeUiState
import com.welrerio.legacy.presentation.capture.bizcarddetail.CapturedTelvaViaDetailActivity
import com.welrerio.view.util.LabeledSwitch
import inputlanguage.InputLanguageRequest
import notification.epoxy.ReceivedOwnVirtualCardBaseModel

/**
 * Click listener whose action is selected by [mode].
 */
class ActionClickHandler(
    val mode: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val activity = target as CapturedTelvaViaDetailActivity
                val request = InputLanguageRequest.Edit(activity.viewModel.inputLanguage, false)
                val router = activity.inputLanguageModuleRouter
                // Request code 1 marks the result of the input-language screen when it comes back
                // to the activity. The request edits the current input language, with false as its
                // second argument.
                activity.startActivityForResult(router.inputLanguageIntent(request), 1)
            }
            1 -> {
                val activity = target as ContactEditActivity
                activity.tracker.track(ContactEditTapEvent(2))
                // The overwrite warning flag is read from the UI state at click time. It reaches
                // the schedule picker under KEY_SHOULD_WARNING_OVERWRITING.
                val shouldWarnOverwriting = activity.viewModel.uiState.value.shouldWarnOverwriting()
                val intent = Intent(activity, SelectScheduleActivity::class.java)
                intent.putExtra("KEY_SHOULD_WARNING_OVERWRITING", shouldWarnOverwriting)
                activity.selectScheduleLauncher.launch(intent)
            }
            2 -> {
                val activity = target as CallActivity
                activity.tracker.track(CallTapEvent(10))
                val callManager = activity.callManager
                // Ending a call first resets the start time to 0, then disconnects and clears any
                // active call and drops a pending invite. With neither present, only the reset and
                // the sound remain.
                callManager.callStartedAt = 0L
                val activeCall = callManager.activeCall
                if (activeCall != null) {
                    activeCall.disconnect()
                    callManager.activeCall = null
                }
                if (callManager.callInvite != null) {
                    callManager.callInvite = null
                }
                val soundPlayer = activity.soundPlayer
                // The sound plays only when loaded and not already playing. It uses equal left and
                // right volume, priority 1, no loop and normal rate, and is then marked as
                // playing.
                if (soundPlayer.isLoaded && !soundPlayer.isPlaying) {
                    val volume = soundPlayer.volume
                    soundPlayer.soundPool.play(soundPlayer.soundId, volume, volume, 1, 0, 1.0f)
                    soundPlayer.isPlaying = true
                }
                val nextSoundPlayer = activity.soundPlayer
                if (nextSoundPlayer.isLoaded && !nextSoundPlayer.isPlaying) {
                    val soundPool = nextSoundPlayer.soundPool
                    val soundId = nextSoundPlayer.soundId
                    val volume = nextSoundPlayer.volume
                    soundPool.play(soundId, volume, volume, 1, 0, 1.0f)
                    nextSoundPlayer.isPlaying = false
                }
            }
            3 -> {
                val labeledSwitch = target as LabeledSwitch
                // The switch is set to the opposite of the checked state read from its inner
                // SwitchCompat.
                labeledSwitch.setChecked(!(labeledSwitch.binding.switchView as SwitchCompat).isChecked)
                val listener = labeledSwitch.onCheckedChangeListener
                // The listener is called by hand with the new checked state, read back after
                // setChecked. With no listener set, only the toggle happens.
                if (listener != null) {
                    val switchView: CompoundButton = labeledSwitch.binding.switchView as SwitchCompat
                    listener.onCheckedChanged(switchView, switchView.isChecked)
                }
            }
            4 -> {
                val model = target as ReceivedOwnVirtualCardBaseModel
                val listener = model.listener
                val notification = model.notification
                // The model's own notification is handed to its listener.
                listener.onReceivedOwnVirtualCardClick(notification)
            }
            else -> {
                val activity = target as ForcePasscodeSettingActivity
                val state = activity.state
                if (state is PasscodeUiState.Complete && state.passcode != null) {
                    // Same as the Complete case in ButtonClickHandler but with false. Other states
                    // are ignored.
                    activity.updateState(PasscodeUiState.Submitting(state.passcode, false))
                }
            }
        }
    }
}
