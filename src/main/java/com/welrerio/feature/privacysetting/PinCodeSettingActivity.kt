/*
 * PIN setting screen that drives the same PinCodePresenter and PinCodeView contract as the lock
 * screen. It always starts in PinCodeEntryMode.defaultMode and always offers a back arrow, and it
 * has no event collection and no back-key override. Both biometric hooks are empty. On
 * confirmation it dispatches a PIN input event through the setting-completed action creator, then
 * returns the PIN as a result extra and finishes.
 */
package com.welrerio.feature.privacysetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.screen3.PinCodeAuthenticatedActionCreator
import app.screen3.PinCodeInputEventAction
import app.screen3.PinCodeSettingCompletedActionCreator
import util.lazyUnsafe
import com.welrerio.R
import com.welrerio.domain.entity.SignOutCause
import app.state2.PinCodeInputEvent
import ez.SignOutModuleRouter
import javax.inject.Inject
import app.ui.common.ProgressDialogController
import p90.BaseActivity
import app.toolbar.setNavigationClickAction
import app.analytics.event.ResultAction
import app.privacy.pincode.PinCodeEntryMode
import app.privacy.pincode.PinCodeInputMode
import app.privacy.pincode.PinCodePresenter
import app.privacy.pincode.PinCodeView
import inputmode.Message
import app.privacy.passcode.ActivityPinCodeInputBinding

class PinCodeSettingActivity : BaseActivity(), PinCodeView {

    companion object {
        /**
         * Same key string as the lock screen's result key, so a caller reads the confirmed PIN
         * from either screen with one key.
         */
        private const val KEY_PIN_CODE = "key.pin.code"
    }

    private lateinit var binding: ActivityPinCodeInputBinding
    private val progressDialogLazy = lazyUnsafe { ProgressDialogController(this, this) }

    @Inject
    lateinit var presenter: PinCodePresenter

    @Inject
    lateinit var signOutModuleRouter: SignOutModuleRouter

    @Inject
    lateinit var pinCodeSettingCompletedActionCreator: PinCodeSettingCompletedActionCreator

    @Inject
    lateinit var pinCodeAuthenticatedActionCreator: PinCodeAuthenticatedActionCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinCodeInputBinding.inflate(layoutInflater).apply {
            setContentView(rootLayout)
        }

        // Leaving is always allowed here; the back key keeps its default finishing behaviour
        // because onKeyDown is not overridden.
        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            finish()
        }
        binding.inputView.onInputFinished = {
            presenter.onInputFinished(it)
        }
        // Started after the input callback is set, so the first finished entry already reaches the
        // presenter.
        presenter.onStart(PinCodeEntryMode.defaultMode)
    }

    override fun setInputMode(mode: PinCodeInputMode) {
        binding.inputView.setInputMode(Message(getString(mode.titleResId), mode.descriptionResId))
    }

    override fun showPinMismatch() {
        binding.inputView.shake()
    }

    /**
     * There is no biometric step in setting a PIN, so any presenter call to this hook is ignored.
     */
    override fun showBiometricPrompt() {
        // 何もしない
    }

    /**
     * Left empty for the same reason; no BiometricPrompt is ever built on this screen.
     */
    override fun showBiometricUnavailable() {
        // 何もしない
    }

    /**
     * RESULT_OK with no PIN extra, as on the lock screen.
     */
    override fun showError() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPinConfirmed(pinCode: String) {
        // The event sent is Failure, and the lock screen's collector treats Loading, Failure and
        // Success alike by finishing. It is dispatched before setResult and finish.
        pinCodeSettingCompletedActionCreator.dispatcher.dispatch(PinCodeInputEventAction(PinCodeInputEvent.Failure))
        setResult(Activity.RESULT_OK, Intent().putExtra(KEY_PIN_CODE, pinCode))
        finish()
    }

    override fun close() {
        // The same forced sign-out cause that the lock screen uses when close() is called.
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
        // Same sequence as the lock screen: publish Loading, record ResultAction(2), then finish
        // through presenter.view.
        pinCodeAuthenticatedActionCreator.dispatcher.dispatch(PinCodeInputEventAction(PinCodeInputEvent.Loading))
        presenter.actionDispatcher.dispatch(ResultAction(2))
        presenter.view.showError()
    }
}
