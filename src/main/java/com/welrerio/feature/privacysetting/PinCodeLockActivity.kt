/*
 * PIN lock screen that shows the presenter's state and forwards each finished keypad entry to the
 * injected PinCodePresenter. onCreate reads the start mode from the launching intent and connects
 * the keypad to the presenter. It also collects events from the shared PinCodeInputEventStore, and
 * the first Loading, Failure or Success event finishes the screen once it is resumed. The mode
 * picks the toolbar: a back arrow that finishes, or a sign-out item that also stops the back key
 * from finishing. A confirmed PIN goes back to the caller as a result extra. An in-progress
 * biometric prompt is tracked on the injected authenticator, not on this activity.
 */
package com.welrerio.feature.privacysetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.screen3.PinCodeAuthenticatedActionCreator
import app.screen3.PinCodeInputEventAction
import app.screen3.PinCodeInputEventStore
import util.lazyUnsafe
import com.welrerio.R
import com.welrerio.domain.entity.SignOutCause
import app.state2.PinCodeInputEvent
import ez.SignOutModuleRouter
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import p90.BaseActivity
import app.toolbar.addMenuItemFromResource
import app.toolbar.setNavigationClickAction
import app.analytics.event.ResultAction
import app.privacy.pincode.PinCodeInputMode
import app.privacy.pincode.PinCodePresenter
import app.privacy.pincode.PinCodeView
import inputmode.Message
import app.biometric.BiometricAuthenticator
import app.biometric.PinCodeAuthCallback
import app.privacy.passcode.ActivityPinCodeInputBinding

class PinCodeLockActivity : BaseActivity(), PinCodeView {

    companion object {
        /**
         * Result-intent key under which onPinConfirmed returns the entered PIN.
         */
        private const val KEY_PIN_CODE = "key.pin.code"

        /** Extra key of the PinCodeInputMode the screen starts in. */
        private const val KEY_INPUT_MODE = "key.input.mode"
    }

    /** Hands biometric results to this lock screen. */
    class BiometricAuthListener(val lockActivity: PinCodeLockActivity)

    private lateinit var binding: ActivityPinCodeInputBinding
    /**
     * Read on first access; the cast throws if the launching intent lacks a PinCodeInputMode under
     * KEY_INPUT_MODE, so every caller must supply one.
     */
    private val modeLazy = lazyUnsafe { intent.getSerializableExtra(KEY_INPUT_MODE) as PinCodeInputMode }
    /**
     * Created only when showProgress or hideProgress first runs.
     */
    private val progressDialogLazy = lazyUnsafe { ProgressDialogController(this, this) }

    // falseの場合、バックキー押下でアクティビティーを終了せずタスクを背面に移動する
    private var canFinishOnBack = true

    @Inject
    lateinit var presenter: PinCodePresenter

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var signOutModuleRouter: SignOutModuleRouter

    @Inject
    lateinit var pinCodeInputEventStore: PinCodeInputEventStore

    @Inject
    lateinit var pinCodeAuthenticatedActionCreator: PinCodeAuthenticatedActionCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinCodeInputBinding.inflate(layoutInflater).apply {
            setContentView(rootLayout)
        }

        // Collection runs only while the screen is at least STARTED and is relaunched each time it
        // returns to STARTED.
        lifecycleScope.launch {
            this@PinCodeLockActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pinCodeInputEventStore.inputEvents.consumeEach { event ->
                    when (event) {
                        PinCodeInputEvent.Loading,
                        PinCodeInputEvent.Failure,
                        PinCodeInputEvent.Success -> {
                            // This suspends until the screen is RESUMED, so an event that arrives
                            // while the screen is only started waits here and finish() runs in the
                            // foreground.
                            this@PinCodeLockActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                finish()
                            }
                            // イベントを一度処理したら収集を終了する
                            cancel()
                        }
                    }
                }
            }
        }

        // showBackButton decides whether the user may leave without entering the PIN; otherwise
        // the only way out is signing out.
        if (modeLazy.value.showBackButton) {
            binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
                finish()
            }
        } else {
            binding.toolbar.addMenuItemFromResource(R.string.pin_code_input_logout_text) {
                // Uses the same sign-out cause as close(), so a voluntary logout and a forced one
                // start the same flow.
                startActivity(signOutModuleRouter.run {
                    signOut(SignOutCause.WrongPassCodeSeveralTimes)
                })
            }
            // キャンセルできないモードではバックキーでの終了を無効にする
            canFinishOnBack = false
        }
        binding.inputView.onInputFinished = {
            presenter.onInputFinished(it)
        }
        // Runs last, after the binding and the input callback exist, because the view methods the
        // presenter calls write to binding.
        presenter.onStart(modeLazy.value)
    }

    // バックキー押下によるアクティビティーの終了を無効にする
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false without calling super skips the default back handling, so the locked
        // activity stays alive behind the moved task.
        if (keyCode == KeyEvent.KEYCODE_BACK && !canFinishOnBack) {
            moveTaskToBack(true)
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun setInputMode(mode: PinCodeInputMode) {
        // The title is resolved to text here, while the description is passed on as a resource id.
        binding.inputView.setInputMode(Message(getString(mode.titleResId), mode.descriptionResId))
    }

    override fun showPinMismatch() {
        binding.inputView.shake()
    }

    /**
     * Shows only an OK dialog with the device-unavailable message; no prompt is built on this
     * path.
     */
    override fun showBiometricPrompt() {
        val dialog = MessageDialogFragment.createOk()
        dialog.setMessageId(R.string.privacy_setting_biometric_unavailable_device_alert_message)
        dialog.showIn(supportFragmentManager)
    }

    override fun showBiometricUnavailable() {
        val authenticator = biometricAuthenticator
        // 認証中でなく、生体認証が利用可能な場合のみプロンプトを表示する
        if (authenticator.prompt == null && authenticator.canAuthenticate()) {
            val host = authenticator.host
            val context = host.activity
            val executor = ContextCompat.getMainExecutor(context)
            val authenticationCallback = PinCodeAuthCallback(BiometricAuthListener(this), authenticator)
            // The prompt is bound to the authenticator's host, activity or fragment, which need
            // not be this activity; the when covers both host kinds.
            authenticator.prompt = when (host) {
                is BiometricAuthenticator.HostKind.ActivityKind ->
                    BiometricPrompt(host.activity, executor, authenticationCallback)
                is BiometricAuthenticator.HostKind.FragmentKind ->
                    BiometricPrompt(host.fragment, executor, authenticationCallback)
            }
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.privacy_setting_biometric_authenticator_title))
                .setNegativeButtonText(
                    context.getString(R.string.privacy_setting_biometric_authenticator_cancel_button_text)
                )
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
            // The prompt was assigned just above, so this starts authentication; results reach
            // PinCodeAuthCallback on the main thread.
            authenticator.prompt?.authenticate(promptInfo)
        }
    }

    override fun showError() {
        // Finishes with RESULT_OK but no KEY_PIN_CODE extra, so a caller can tell this apart from
        // onPinConfirmed only by the missing extra.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPinConfirmed(pinCode: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PIN_CODE, pinCode))
        finish()
    }

    /**
     * Opens sign-out without calling finish(), so this screen is left in the back stack.
     */
    override fun close() {
        startActivity(signOutModuleRouter.run {
            signOut(SignOutCause.WrongPassCodeSeveralTimes)
        })
    }

    override fun showTooManyAttempts() {
        Toast.makeText(this, R.string.pin_code_input_force_logout_text, Toast.LENGTH_LONG).show()
    }

    override fun showProgress() {
        progressDialogLazy.value.showIfStarted()
    }

    override fun hideProgress() {
        progressDialogLazy.value.dismissIfStarted()
    }

    override fun onPinCorrect() {
        // Publishes Loading as a PIN input event, then records ResultAction(2) through the
        // presenter's dispatcher, then finishes through presenter.view; if that view is this
        // activity, the result is RESULT_OK without a PIN.
        pinCodeAuthenticatedActionCreator.dispatcher.dispatch(PinCodeInputEventAction(PinCodeInputEvent.Loading))
        presenter.actionDispatcher.dispatch(ResultAction(2))
        presenter.view.showError()
    }
}
