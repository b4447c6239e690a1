/*
 * Whether the sign-in screen shows a dialog; Show names which one, and SSOLoginValidationError is
 * the only kind.
 */
package app.signin2

sealed class DialogVisibilityState {
    data object Hidden : DialogVisibilityState()
    data class Show(val dialogType: ValidationDialog) : DialogVisibilityState()

    sealed class ValidationDialog {
        data object SSOLoginValidationError : ValidationDialog()
    }
}
