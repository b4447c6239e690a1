/*
 * Sign-in dialog visibility: hidden, or shown with its single type, the SSO validation error.
 */
package app.signin.state

sealed class DialogVisibility {
    data class Show(val dialogType: DialogType.SSOLoginValidationError) : DialogVisibility()
    data object Hidden : DialogVisibility()

    sealed class DialogType {
        data object SSOLoginValidationError : DialogType()
    }
}
