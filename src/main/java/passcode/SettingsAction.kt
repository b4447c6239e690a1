/*
 * A closed set of settings actions: passcode strings, biometric flags, and Cancel.
 */
package passcode

sealed class SettingsAction {
    data class ChangeBiometricEnabled(val enabled: Boolean): SettingsAction()
    data class ChangePasscode(val passcode: String): SettingsAction()
    object Cancel: SettingsAction()
    class SubmitPasscode(val passcode: String, val biometric: Boolean) : SettingsAction()
}
