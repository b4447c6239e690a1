/*
 * Progress overlay state: hidden, or shown as a plain spinner or a spinner with text.
 */
package app.signin.state

sealed class ProgressDialogState {
    sealed class LoadingDialogType {
        data object Loading : LoadingDialogType()
        data object LoadingWithText : LoadingDialogType()
    }

    data class Show(val dialogType: LoadingDialogType) : ProgressDialogState()
    data object Hidden : ProgressDialogState()
}
