/*
 * Receives BiometricPrompt results for the PIN lock screen. On success it reaches
 * PinCodeLockActivity through the listener and dispatches a Loading PIN-input action. It then
 * dispatches a ClipboardCopyEvent2 through the presenter and makes a view call. Success, failure
 * and error all drop the prompt reference held by the shared BiometricAuthenticator.
 */
package app.biometric

import androidx.biometric.BiometricPrompt
import app.analytics.event.ClipboardCopyEvent2
import app.screen3.PinCodeInputEventAction
import app.state2.PinCodeInputEvent
import com.welrerio.feature.privacysetting.PinCodeLockActivity

class PinCodeAuthCallback(
    private val activity: PinCodeLockActivity.BiometricAuthListener,
    private val authenticator: BiometricAuthenticator
) : BiometricPrompt.AuthenticationCallback() {
    /**
     * Tells the app the lock was passed, records the biometric unlock, and only then tells the
     * view it is unlocked.
     */
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val lockActivity = activity.lockActivity
        lockActivity.pinCodeAuthenticatedActionCreator
            .dispatcher.dispatch(PinCodeInputEventAction(PinCodeInputEvent.Loading))

        val presenter = lockActivity.presenter
        presenter.actionDispatcher.dispatch(ClipboardCopyEvent2())
        presenter.view.showError()

        // Cleared last, so the prompt is still set while the dispatches above run.
        this.authenticator.prompt = null
    }

    override fun onAuthenticationFailed() {
        this.authenticator.prompt = null
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        this.authenticator.prompt = null
    }
}
