/*
 * Screen calls the PIN presenter makes: messages, biometric notices, progress, mode updates and
 * closing.
 */
package app.privacy.pincode

interface PinCodeView {
    fun showTooManyAttempts()
    fun showPinMismatch()
    fun onPinConfirmed(passcode: String)
    fun onPinCorrect()
    fun showBiometricUnavailable()
    fun showBiometricPrompt()
    fun showProgress()
    fun hideProgress()
    fun setInputMode(mode: PinCodeInputMode)
    fun close()
    fun showError()
}
