package snackbar

/** The error snackbar's retry action, handled by the screen that shows it. */
class ErrorSnackbar private constructor() {
    interface Listener {
        fun onRetryClicked()
    }
}
