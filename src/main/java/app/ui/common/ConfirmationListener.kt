package app.ui.common

/**
 * Type of PermissionDialogFragment.listener; onConfirmed takes no arguments.
 */
interface ConfirmationListener {
    fun onConfirmed()
}
