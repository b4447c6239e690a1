package app.ui.common

/**
 * Type of PermissionDialogFragment.listener: the positive button calls onConfirmed, the negative
 * one onCanceled. Neither takes arguments, and each does nothing unless overridden.
 */
interface ConfirmationListener {
    fun onConfirmed() {}

    fun onCanceled() {}
}
