package app.biometric

import app.account.ListContent
import app.tracking.PinCodeBiometricUnlockEvent
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import r.o_2

/**
 * Every outcome clears authenticator.prompt, so a finished prompt is never kept.
 */
class PinCodeAuthCallback(
    private val activity: PinCodeLockActivity.BiometricAuthListener,
    private val authenticator: BiometricAuthenticator
) : o_2.a_2() {
    /**
     * Forces a page reload, records the unlock, and only then tells the view it is unlocked.
     */
    override fun c(result: o_2.b_2) {
        val lockActivity = activity.lockActivity
        lockActivity.pinCodeAuthenticatedActionCreator
            .force(ListContent.Loading.PAGE)

        val presenter = lockActivity.presenter
        presenter.tracker.track(PinCodeBiometricUnlockEvent())
        presenter.view.onUnlocked()

        this.authenticator.prompt = null
    }

    override fun b() {
        this.authenticator.prompt = null
    }

    override fun a(errorCode: Int, errString: CharSequence) {
        this.authenticator.prompt = null
    }
}
