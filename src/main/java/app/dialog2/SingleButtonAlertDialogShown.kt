/*
 * Holds the message text for a single-button alert dialog.
 */
package app.dialog2

data class SingleButtonAlertDialogShown(val message: String)
