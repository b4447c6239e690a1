/*
 * Runs a passcode screen that the user has to complete, and opens it with an OK dialog. The
 * passcode view's onInputFinished hands each finished entry to the current PasscodeState's next(),
 * and handleState turns the returned state into an input mode on the view. Two fields hold shared
 * state: currentState tracks entry and uiState tracks the screen step. Both change only through
 * handleState and applyUiState. When entry reaches Done while the screen is still Initial, it
 * moves to Complete if biometrics are available, or to Submitting if not. Submitting stores the
 * passcode behind a progress dialog and then dispatches a tracking event.
 */
package com.welrerio.feature.privacysetting

import signout.SignOutModuleRouter
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.biometric.BiometricAuthenticator
import com.welrerio.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityForcePasscodeSettingBinding
import data.local.PrivacySettingLocalDataSource
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import helper.DataHelper
import inputmode.Error
import inputmode.Idle
import inputmode.Message
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import passcode.Passcode
import passcode.PasscodeState
import passcode.SettingsAction
import app.screen3.PinCodeSettingCompletedActionCreator
import tracking.EventTracker
import tracking.PasscodeEvent
import app.toolbar.addMenuItemFromResource

@AndroidEntryPoint
class ForcePasscodeSettingActivity : BaseActivity() {

    lateinit var binding: ActivityForcePasscodeSettingBinding
    /**
     * Built lazily, so the controller is created the first time the Submitting step uses it.
     */
    private val loadingDialog by lazy { ProgressDialogController(this, this) }

    @Inject
    lateinit var settingsLocalDataSource: PrivacySettingLocalDataSource
    @Inject
    lateinit var dataHelper: DataHelper
    /** Opens the sign-out screen (the forced setting's sign-out button). */
    lateinit var signOutModuleRouter: SignOutModuleRouter
    @Inject
    lateinit var pinCodeSettingCompletedActionCreator: PinCodeSettingCompletedActionCreator
    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator
    @Inject
    lateinit var tracker: EventTracker
    lateinit var pinCodeForceSettingCompletedActionCreator: app.screen3.PinCodeForceSettingCompletedActionCreator

    /**
     * Entry state. A null here makes later entries end in handleState(null), which does nothing,
     * because next() is reached through a safe call.
     */
    private var currentState: PasscodeState? = null
    /**
     * Screen step. handleState reads it to decide whether Done moves on, and the submit button
     * reads it for the entered passcode.
     */
    private var uiState: PasscodeUiState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForcePasscodeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read only once, at creation. The result later picks between Complete and Submitting.
        val biometric = biometricAuthenticator.canAuthenticate()
        // This has to come after binding is set, because applyUiState binds the state and, for
        // Initial, resets entry to Empty.
        applyUiState(PasscodeUiState.Initial(biometric))
        binding.run {
            toolbar.addMenuItemFromResource(R.string.pin_code_input_logout_text) {
                dataHelper.promptSafeSignOut(this@ForcePasscodeSettingActivity)
            }
            // After the 200 ms pause the callback uses whatever currentState holds at that moment,
            // not its value at the time of the tap.
            passcodeInput.onInputFinished = { inputPasscode ->
                lifecycleScope.launch {
                    // Short pause before moving on to the next input state
                    delay(200)
                    handleState(currentState?.next(inputPasscode))
                }
            }
            footer.run {
                forgotPasscodeButton.setOnClickListener {
                    // Sets a flag on the data source's class rather than on the injected instance,
                    // then moves on with no passcode.
                    PrivacySettingLocalDataSource.forgotPasscode = true
                    applyUiState(PasscodeUiState.Complete(null))
                }
                nextButton.setOnClickListener {
                    applyUiState(PasscodeUiState.Complete(null))
                }
            }
            // Done: tells the lock monitor the passcode is set, then returns to the screen below.
            doneButton.setOnClickListener(ui.epoxy.model.ItemClickListener(doneButton, 2, this@ForcePasscodeSettingActivity))
            submitSection.enableButton.setOnClickListener(app.listeners2.ButtonClickHandler(8, this@ForcePasscodeSettingActivity))
            submitSection.submitButton.apply {
                setOnClickListener {
                    // The button is disabled at once, so repeated taps within the next second
                    // cannot apply Complete more than once.
                    isEnabled = false
                    // uiState is already non-null here because onCreate set it to Initial before
                    // any tap can reach this listener.
                    applyUiState(PasscodeUiState.Complete(uiState!!.enteredPassCode()))
                    lifecycleScope.launch {
                        // Re-enable the button after one second
                        delay(1000)
                        isEnabled = true
                    }
                }
            }
        }

        // The dialog is shown on each onCreate call, including when the activity is recreated.
        MessageDialogFragment.Factory.createOk().run {
            setMessageId(R.string.force_passcode_lock_dialog_message)
            showIn(supportFragmentManager)
        }
    }

    /**
     * Back sends the whole task to the background instead of finishing this activity, so the
     * screen stays in place. The method returns false, so the key is not reported as handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun handleState(state: PasscodeState?) {
        currentState = state
        when (state) {
            is PasscodeState.Empty -> {
                binding.passcodeInput.setInputMode(Idle)
            }
            is PasscodeState.Mismatch -> {
                binding.passcodeInput.shake()
                binding.passcodeInput.setInputMode(Error)
            }
            is PasscodeState.FirstEntry -> {
                // FirstEntry shows a message mode with empty text and clears the entered digits,
                // ready for the next entry.
                binding.passcodeInput.setInputMode(Message(""))
            }
            is PasscodeState.Done -> {
                // Done has an effect only while the screen is still Initial, so any later Done
                // changes nothing. For example, with biometrics it gives Complete(passcode), and
                // without them Submitting(passcode, false).
                if (uiState is PasscodeUiState.Initial) {
                    val passcode = state.confirmedPasscode
                    applyUiState(
                        if ((uiState as PasscodeUiState.Initial).biometric) {
                            PasscodeUiState.Complete(passcode)
                        } else {
                            PasscodeUiState.Submitting(passcode, false)
                        }
                    )
                }
            }
            null -> Unit
        }
    }

    /** The step the setting is on (Complete: a passcode was chosen; Submitting: it is stored). */
    val state: PasscodeUiState? get() = uiState

    /** Moves the setting to [state], as the biometrics dialog's buttons do. */
    fun updateState(state: PasscodeUiState) = applyUiState(state)

    /**
     * Records and binds the step first, then runs that step's side effects. An Initial step resets
     * entry to Empty, which also clears the digits.
     */
    private fun applyUiState(state: PasscodeUiState) {
        uiState = state
        binding.bindState(state)
        when (state) {
            is PasscodeUiState.Initial -> {
                handleState(PasscodeState.Empty)
            }
            is PasscodeUiState.Complete -> {
            }
            is PasscodeUiState.Submitting -> {
                // The button stays disabled while the store runs and is enabled again once the
                // store returns.
                binding.submitSection.submitButton.isEnabled = false

                lifecycleScope.launch(Dispatchers.Main) {

                    loadingDialog.showIfStarted()

                    settingsLocalDataSource.storePrivacySetting(
                        SettingsAction.SubmitPasscode(
                            Passcode.joinDigits(state.passcode.digits),
                            state.biometric
                        )
                    )
                    binding.submitSection.submitButton.isEnabled = true
                    loadingDialog.dismissIfStarted()

                    // The event is dispatched only after the store call and the dialog dismissal.
                    tracker.dispatch(PasscodeEvent(2))
                }
            }
        }
    }

    companion object
}
