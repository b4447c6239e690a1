/*
 * Runs a PIN pad through its modes. onStart sets the first mode and, for authentication, picks a
 * screen call from the stored setting and device biometric status. onInputFinished then handles
 * each completed PIN by mode: entry moves to confirmation after a pause, confirmation returns the
 * PIN or restarts entry, and authentication verifies against the stored setting while counting
 * failures. All mode changes pass through setMode, which updates the field and the view together.
 */
package app.privacy.pincode

import androidx.biometric.BiometricManager
import app.analytics.event.ActionDispatcher
import app.biometric.BiometricAuthenticator
import com.welrerio.domain.entity.PrivacySetting
import data.local.PrivacySettingLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passcode.Passcode
import passcode.SettingsAction

class PinCodePresenter(
    val view: PinCodeView,
    private val localDataSource: PrivacySettingLocalDataSource,
    val actionDispatcher: ActionDispatcher,
    private val coroutineScope: CoroutineScope,
    private val biometricHelper: BiometricAuthenticator
) {

    /**
     * Null until onStart or onViewStateChanged runs; onInputFinished reads it with !!, so calling
     * that first throws NullPointerException.
     */
    private var mode: PinCodeInputMode? = null

    fun onStart(mode: PinCodeInputMode) {

        setMode(mode)

        // Only PinCodeAuthMode gets a real check; any other mode yields BiometricSkipped and
        // nothing more. In auth mode, a stored setting other than PrivacySetting.Enable makes
        // error() throw IllegalStateException.
        when (val result = if (mode is PinCodeAuthMode) {
            val privacySetting = (
                localDataSource.getPrivacySetting()
                    as? PrivacySetting.Enable
                    ?: error("PinCodeInputMode is Auth but PrivacySetting is Disable!")
                )

            if (privacySetting.biometricEnabled) {
                val canAuthenticate = BiometricManager
                    .from(biometricHelper.host.activity)
                    .canAuthenticate()

                // Any device status besides BIOMETRIC_SUCCESS or BIOMETRIC_ERROR_NONE_ENROLLED
                // gives PinCode(true); e.g. no hardware lands here, while no enrolled biometrics
                // falls through to the helper's check.
                if (canAuthenticate != BiometricManager.BIOMETRIC_SUCCESS &&
                    canAuthenticate != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
                ) {
                    PinCode(true)
                } else if (biometricHelper.canAuthenticate()) {
                    BiometricSucceeded
                } else {
                    PinCode(false)
                }
            } else {
                PinCode(false)
            }
        } else {
            BiometricSkipped
        }) {
            is PinCode -> {
                // Only the alert case acts: the view shows its biometric prompt and biometric use
                // is stored as off in a launched coroutine, so onStart returns without waiting for
                // the write.
                if (result.displayBiometricNotSupportedAlert) {
                    view.showBiometricPrompt()
                    coroutineScope.launch {
                        localDataSource.storePrivacySetting(
                            SettingsAction.ChangeBiometricEnabled(false)
                        )
                    }
                }
            }
            BiometricSucceeded -> view.showBiometricUnavailable()
            BiometricSkipped -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun onInputFinished(passcode: Passcode) {
        when (val currentMode = this.mode!!) {
            is PinCodeAuthMode -> {
                // Verification runs on the main dispatcher with progress shown around the settings
                // read and verify call; only the Boolean result leaves the block.
                coroutineScope.launch(Dispatchers.Main) {
                    val verified = withContext(Dispatchers.Main) {
                        view.showProgress()
                        val privacySetting = (
                            localDataSource.getPrivacySetting()
                                as? PrivacySetting.Enable
                                ?: error("PinCodeInputMode is Auth but PrivacySetting is Disable!")
                            )
                        val verified = privacySetting.verify(passcode)
                        view.hideProgress()
                        verified
                    }
                    if (verified) {
                        view.onPinCorrect()
                    } else {
                        view.showPinMismatch()
                        setMode(PinCodeErrorState(currentMode.showBackButton, 1))
                    }
                }
            }
            is PinCodeErrorState -> {
                coroutineScope.launch(Dispatchers.Main) {
                    val verified = withContext(Dispatchers.Main) {
                        view.showProgress()
                        val privacySetting = (
                            localDataSource.getPrivacySetting()
                                as? PrivacySetting.Enable
                                ?: error("PinCodeInputMode is Auth but PrivacySetting is Disable!")
                            )
                        val verified = privacySetting.verify(passcode)
                        view.hideProgress()
                        verified
                    }
                    if (verified) {
                        view.onPinCorrect()
                    } else {
                        view.showPinMismatch()
                        // The third consecutive failure ends the input.
                        val errorCount = currentMode.errorCode + 1
                        // Worked count: a first auth failure sets 1, the next makes 2, the next
                        // makes 3, so the third wrong PIN in a row shows the too-many-attempts
                        // message and closes.
                        if (errorCount == 3) {
                            view.showTooManyAttempts()
                            view.close()
                        } else {
                            setMode(PinCodeErrorState(currentMode.showBackButton, errorCount))
                        }
                    }
                }
            }
            is PinCodeEntryMode,
            PinCodeEntryState.defaultState -> {
                coroutineScope.launch {
                    // Short pause before moving on to the confirmation step.
                    delay(200)
                    // Rechecking the field under the presenter lock after the delay lets only the
                    // first of several quick inputs set the confirmation PIN; later ones find
                    // PinCodeConfirmMode and skip.
                    synchronized(this@PinCodePresenter) {
                        if (mode !is PinCodeConfirmMode) {
                            setMode(PinCodeConfirmMode(Passcode.joinDigits(passcode.digits)))
                        }
                    }
                }
            }
            is PinCodeConfirmMode -> {
                val inputPasscode = Passcode.joinDigits(passcode.digits)
                // Compares joined digit strings; a mismatch resets to the default entry state, so
                // both entries must be typed again.
                if (currentMode.passcode == inputPasscode) {
                    view.onPinConfirmed(Passcode.joinDigits(passcode.digits))
                } else {
                    view.showPinMismatch()
                    setMode(PinCodeEntryState.defaultState)
                }
            }
        }
    }

    /** A new state of the PIN pad, taken as the mode it shows. */
    fun onViewStateChanged(state: PinCodeInputMode) = setMode(state)

    /**
     * Sole writer of the mode field; it always informs the view, keeping the two matched.
     */
    private fun setMode(mode: PinCodeInputMode) {
        this.mode = mode
        view.setInputMode(mode)
    }
}
